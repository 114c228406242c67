// Stand-in for the Bukkit API: only the members WarpSystem calls.
package org.bukkit;

public interface World {
	String getName();
}
