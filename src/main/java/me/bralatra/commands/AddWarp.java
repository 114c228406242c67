/*
 * Handles /addwarp for players holding warp.add. Given exactly one name, it stores the player's
 * current position under seven keys of the form Warp~<name>~<field> and replies with a configured
 * message. The checks run in a fixed order: player sender, command name, permission, argument
 * count, then whether the name entry is empty. Each failed check sends its own reply after
 * Messages~prefix.
 */
package me.bralatra.commands;

import me.bralatra.config.Config;
import me.bralatra.config.Data;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AddWarp implements CommandExecutor {
	/**
	 * Both fields are static, so they are created once when the class loads and reused by every
	 * call.
	 */
	static Config config = new Config();
	static Data data = new Data();
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			
			if(cmd.getName().equalsIgnoreCase("addwarp")) {
				if(p.hasPermission("warp.add")) {
					if(args.length == 1) {
						String warp = args[0];
						// An empty name value means the name is free. Any other value means the
						// warp exists, so this command never overwrites one; a second /addwarp
						// spawn gets Messages~exists.
						if(data.getValue("Warp~" + warp + "~name").equals("")) {
							data.addValue("Warp~" + warp + "~name", warp);
							data.addValue("Warp~" + warp + "~locationX", String.valueOf(p.getLocation().getX()));
							data.addValue("Warp~" + warp + "~locationY", String.valueOf(p.getLocation().getY()));
							data.addValue("Warp~" + warp + "~locationZ", String.valueOf(p.getLocation().getZ()));
							data.addValue("Warp~" + warp + "~world", p.getLocation().getWorld().getName());
							data.addValue("Warp~" + warp + "~yaw", String.valueOf(p.getLocation().getYaw()));
							data.addValue("Warp~" + warp + "~pitch", String.valueOf(p.getLocation().getPitch()));
							p.sendMessage(config.getValue("Messages~prefix") + config.getValue("Messages~added").replace("%Warp%", warp));
						} else {
							p.sendMessage(config.getValue("Messages~prefix") + config.getValue("Messages~exists"));
						}
					} else {
						p.sendMessage(config.getValue("Messages~prefix") + "§7Command-Usage: §e/addwarp <Name>");
					}
				} else {
					p.sendMessage(config.getValue("Messages~prefix") + config.getValue("Messages~noperm"));
				}
			}
		} else {
			sender.sendMessage(config.getValue("Messages~prefix") + "§cYou have to be a Player to run this command");
		}
		// Every path returns true, including the usage reply, so Bukkit never prints the command's
		// own usage text.
		return true;
	}

}
