// Stand-in for the Bukkit API: only the members WarpSystem calls, answered by the stand-in server.
package org.bukkit;

import org.bukkit.command.PluginCommand;

import standin.Server;

public final class Bukkit {
	private static Server server;

	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static PluginCommand getPluginCommand(String name) {
		return server.getPluginCommand(name);
	}

	public static World getWorld(String name) {
		return server.getWorld(name);
	}
}
