// Stand-in for the Bukkit API: only the members WarpSystem calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
	boolean hasPermission(String permission);

	Location getLocation();

	boolean teleport(Location location);
}
