/*
 * Handles /getwarp for players holding warp.get. For an existing warp, it fills the Messages~get
 * template with that warp's stored coordinates, yaw and pitch and sends the result. The guard
 * order and the failure replies follow the other warp commands.
 */
package me.bralatra.commands;

import me.bralatra.config.Config;
import me.bralatra.config.Data;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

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
						// A non-empty name entry marks the warp as existing.
						if(!data.getValue("Warp~" + warp + "~name").equals("")) {
							// The placeholders are replaced one after another with the raw stored
							// strings. None of them reads the world entry, so the reply carries no
							// world name.
							p.sendMessage(config.getValue("Messages~prefix") + config.getValue("Messages~get")
							.replace("%Warp%", warp).replace("%CordsX%", data.getValue("Warp~" + warp + "~locationX")).replace("%CordsY%", data.getValue("Warp~" + warp + "~locationY"))
							.replace("%CordsZ%", data.getValue("Warp~" + warp + "~locationZ")).replace("%yaw%", data.getValue("Warp~" + warp + "~yaw")).replace("%pitch%", data.getValue("Warp~" + warp + "~pitch")));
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
		return true;
	}

}
