/*
 * Handles /removewarp for players holding warp.remove. It deletes the seven Warp~<name>~<field>
 * entries of an existing warp and confirms with Messages~removed. Unknown names get
 * Messages~notexist.
 */
package me.bralatra.commands;

import me.bralatra.config.Config;
import me.bralatra.config.Data;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RemWarp implements CommandExecutor {
	static Config config = new Config();
	static Data data = new Data();
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			// If the command name does not match, nothing is sent and the method still returns
			// true.
			if(cmd.getName().equalsIgnoreCase("removewarp")) {
				if(p.hasPermission("warp.remove")) {
					if(args.length == 1) {
						String warp = args[0];
						if(!data.getValue("Warp~" + warp + "~name").equals("")) {
							// The name entry is the marker that every warp command tests before
							// acting. Removing it along with the six position entries makes the
							// other commands treat the warp as absent.
							data.removeValue("Warp~" + warp + "~name");
							data.removeValue("Warp~" + warp + "~locationX");
							data.removeValue("Warp~" + warp + "~locationY");
							data.removeValue("Warp~" + warp + "~locationZ");
							data.removeValue("Warp~" + warp + "~world");
							data.removeValue("Warp~" + warp + "~yaw");
							data.removeValue("Warp~" + warp + "~pitch");
							p.sendMessage(config.getValue("Messages~prefix") + config.getValue("Messages~removed").replace("%Warp%", warp));
						} else {
							p.sendMessage(config.getValue("Messages~prefix") + config.getValue("Messages~notexist"));
						}
					} else {
						p.sendMessage(config.getValue("Messages~prefix") + "§7CommandUsage: §e/removewarp <Name>");
					}
				}else {
					p.sendMessage(config.getValue("Messages~prefix") + config.getValue("Messages~noperm"));
				}
			}
		} else {
			sender.sendMessage(config.getValue("Messages~prefix") + "§cYou have to be a Player to run this command");
		}
		// Returning true on all paths keeps Bukkit from adding its own usage text to the replies
		// above.
		return true;
	}

}
