package me.bralatra.commands;

import me.bralatra.config.Config;
import me.bralatra.config.Data;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Shows a stored warp's coordinates and angles by filling placeholders in the "Messages~get" text.
 * The world is not included.
 */
public class GetWarp implements CommandExecutor {
	static Config config = new Config();
	static Data data = new Data();
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(cmd.getName().equalsIgnoreCase("getwarp")) {
				if(p.hasPermission("warp.get")) {
					if(args.length == 1) {
						String warp = args[0];
						if(!data.getValue("Warp~" + warp + "~name").equals("")) {
							// replaceAll reads each replacement as a regex replacement, so a '$'
							// or '\' in a value is not inserted literally.
							p.sendMessage(config.getValue("Messages~prefix") + config.getValue("Messages~get")
							.replaceAll("%Warp%", warp).replaceAll("%CordsX%", data.getValue("Warp~" + warp + "~locationX")).replaceAll("%CordsY%", data.getValue("Warp~" + warp + "~locationY"))
							.replaceAll("%CordsZ%", data.getValue("Warp~" + warp + "~locationZ")).replaceAll("%yaw%", data.getValue("Warp~" + warp + "~yaw")).replaceAll("%pitch%", data.getValue("Warp~" + warp + "~pitch")));
						} else {
							p.sendMessage(config.getValue("Messages~prefix") + config.getValue("Messages~notexist"));
						}
					} else {
						p.sendMessage(config.getValue("Messages~prefix") + "§7Command-Usage: §e/getwarp <Name>");
					}
				} else {
					p.sendMessage(config.getValue("Messages~prefix") + config.getValue("Messages~noperm"));
				}
			}
		} else {
			sender.sendMessage(config.getValue("Messages~prefix") + "§cYou have to be a Player to run this command");
		}
		// Returning false also triggers Bukkit's usage text.
		return false;
	}

}
