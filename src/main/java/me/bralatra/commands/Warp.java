/*
 * Handles /warp for players holding warp.use. It rebuilds a Location from the seven stored entries
 * of the named warp and teleports the player there. The stored values are strings, so the
 * coordinates are parsed back as doubles and the yaw and pitch as floats. This matches the
 * String.valueOf forms written by AddWarp and SetWarp.
 */
package me.bralatra.commands;

import me.bralatra.config.Config;
import me.bralatra.config.Data;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Warp implements CommandExecutor {
	static Config config = new Config();
	static Data data = new Data();
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			
			// If the command name does not match, nothing is sent and the method still returns
			// true.
			if(cmd.getName().equalsIgnoreCase("warp")) {
				if(p.hasPermission("warp.use")) {
					if(args.length == 1) {
						// The argument is placed into each key exactly as typed.
						String warp = args[0];
						// Bukkit.getWorld returns null if no world with the saved name is loaded,
						// so such a warp is answered as nonexistent.
						if(!data.getValue("Warp~" + warp + "~name").equals("") && Bukkit.getWorld(data.getValue("Warp~" + warp + "~world")) != null) {
							// The parse calls throw NumberFormatException if a stored value is not
							// numeric.
							Location loc = new Location(Bukkit.getWorld(data.getValue("Warp~" + warp + "~world")), Double.parseDouble(data.getValue("Warp~" + warp + "~locationX")), Double.parseDouble(data.getValue("Warp~" + warp + "~locationY")), Double.parseDouble(data.getValue("Warp~" + warp + "~locationZ")),
									Float.parseFloat(data.getValue("Warp~" + warp + "~yaw")), Float.parseFloat(data.getValue("Warp~" + warp + "~pitch")));
							// The player is moved to the parsed location, keeping the stored yaw
							// and pitch, so they face the direction saved with the warp.
							p.teleport(loc);
							// The confirmation fills only %Warp%, with the name as typed.
							p.sendMessage(config.getValue("Messages~prefix") + config.getValue("Messages~telep").replace("%Warp%", warp));
						} else {
							p.sendMessage(config.getValue("Messages~prefix") + config.getValue("Messages~notexist"));
						}
					} else {
						p.sendMessage(config.getValue("Messages~prefix") + "§7Command-Usage: §e/warp <Name>");
					}
				} else {
					p.sendMessage(config.getValue("Messages~prefix") + config.getValue("Messages~noperm"));
				}
			}
			
		} else {
			sender.sendMessage(config.getValue("Messages~prefix") + "§cYou have to be a Player to run this command");
		}
		return true;
	}

}
