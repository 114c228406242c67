// Stand-in for the server that loads a Bukkit plug-in: not the real server, only what it takes to
// load plugins/*.jar by their plugin.yml and to play console lines as players and the console.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, OnlinePlayer> players = new HashMap<>();
	private final PrintStream out;
	private final CommandSender console;

	public Server(PrintStream out) {
		this.out = out;
		console = message -> out.println("[console] " + message);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(System.out);
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for(File jar : jars == null ? new File[0] : jars) {
			server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				server.handle(line);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}

	/** Reads plugin.yml for the main class and the commands, creates the main class and enables it. */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try(InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		Map<String, Object> declared = (Map<String, Object>) description.get("commands");
		if(declared != null) {
			for(String name : declared.keySet()) {
				commands.put(name.toLowerCase(), new PluginCommand(name));
			}
		}
		// This runs on each load. The Bukkit stub's setServer simply replaces the server, while
		// Bukkit's throws once a server is set.
		Bukkit.setServer(this);
		((JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance()).onEnable();
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	/** One console line: move, op, a player's command or the console's command. */
	public void handle(String line) {
		String[] words = line.trim().split("\\s+");
		if(words[0].equals("move") && words.length == 8) {
			// A world exists here as soon as a move line names it, whereas Bukkit's getWorld finds
			// only worlds the server has loaded.
			World world = worlds.computeIfAbsent(words[2], name -> () -> name);
			player(words[1]).location = new Location(world, Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]),
					Float.parseFloat(words[6]), Float.parseFloat(words[7]));
		} else if(words[0].equals("op") && words.length == 2) {
			player(words[1]).op = true;
		} else if(words.length > 1 && words[1].startsWith("/")) {
			dispatch(player(words[0]), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
		} else {
			dispatch(console, words[0].replaceFirst("^/", ""), Arrays.copyOfRange(words, 1, words.length));
		}
	}

	private void dispatch(CommandSender sender, String label, String[] args) {
		PluginCommand command = getPluginCommand(label);
		if(command == null) {
			sender.sendMessage("Unknown command");
		} else {
			command.execute(sender, label, args);
		}
	}

	private OnlinePlayer player(String name) {
		return players.computeIfAbsent(name, OnlinePlayer::new);
	}

	private class OnlinePlayer implements Player {
		private final String name;
		private Location location;
		private boolean op;

		OnlinePlayer(String name) {
			this.name = name;
		}

		@Override
		public void sendMessage(String message) {
			out.println("[" + name + "] " + message);
		}

		@Override
		public boolean hasPermission(String permission) {
			// This ignores the permission name and answers op. In Bukkit, the answer also depends
			// on each permission's default and attachments.
			return op;
		}

		@Override
		public Location getLocation() {
			return location;
		}

		@Override
		public boolean teleport(Location to) {
			location = to;
			out.println(name + " teleported to " + to.getWorld().getName() + " " + to.getX() + " " + to.getY() + " " + to.getZ() + " "
					+ to.getYaw() + " " + to.getPitch());
			// This always succeeds here, while Bukkit's teleport can return false, for example
			// when the teleport event is cancelled.
			return true;
		}
	}
}
