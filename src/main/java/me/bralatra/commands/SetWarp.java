/*
 * Handles /setwarp for players holding warp.set. Unlike /addwarp, it acts only on a warp whose
 * name entry is non-empty, and it replaces that warp's position, world, yaw and pitch with the
 * player's current values through setValue. Unknown names get Messages~notexist, so a warp has to
 * be created with /addwarp before it can be moved.
 */
package me.bralatra.commands;

import me.bralatra.config.Config;
import me.bralatra.config.Data;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetWarp implements CommandExecutor {
	static Config config = new Config();
	static Data data = new Data();
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(cmd.getName().equalsIgnoreCase("setwarp")) {
				if(p.hasPermission("warp.set")) {
					if(args.length == 1) {
						String warp = args[0];
						// This is the inverse of the check in AddWarp: an empty name value means
						// there is no warp to move.
						if(!data.getValue("Warp~" + warp + "~name").equals("")) {
							// Writing the same name back keeps the existence marker set.
							data.setValue("Warp~" + warp + "~name", warp);
							data.setValue("Warp~" + warp + "~locationX", String.valueOf(p.getLocation().getX()));
							data.setValue("Warp~" + warp + "~locationY", String.valueOf(p.getLocation().getY()));
							data.setValue("Warp~" + warp + "~locationZ", String.valueOf(p.getLocation().getZ()));
							// Only the world's name is stored; Warp turns it back into a world
							// through Bukkit.getWorld when teleporting.
							data.setValue("Warp~" + warp + "~world", p.getLocation().getWorld().getName());
							data.setValue("Warp~" + warp + "~yaw", String.valueOf(p.getLocation().getYaw()));
							data.setValue("Warp~" + warp + "~pitch", String.valueOf(p.getLocation().getPitch()));
							p.sendMessage(config.getValue("Messages~prefix") + config.getValue("Messages~set").replace("%Warp%", warp));
						} else {
							p.sendMessage(config.getValue("Messages~prefix") + config.getValue("Messages~notexist"));
						}
					} else {
						p.sendMessage(config.getValue("Messages~prefix") + "§7Command-Usage: §e/setwarp <Name>");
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
