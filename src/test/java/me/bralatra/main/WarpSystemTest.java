package me.bralatra.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import me.bralatra.config.Config;
import me.bralatra.config.Data;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Server;

/**
 * Enables the plug-in from its plugin.yml in the stand-in server, in target/server (see pom.xml), and
 * types commands as players.
 */
class WarpSystemTest {
	static final Path CONFIG = Path.of("plugins/WarpSystem/config.yml");
	static final Path DATA = Path.of("plugins/WarpSystem/data.yml");
	static final String PREFIX = "§7[§eWarpSystem§7] ";
	/**
	 * The reply alice gets for a warp name that is not stored, with the default config.
	 */
	static final String NOTEXIST = "[alice] " + PREFIX + "§7Dieser Warp exisitert nicht\n";
	/**
	 * These are the seven data.yml lines that addHome leaves. The move line's 64 and -3 come back
	 * as 64.0 and -3.0 because the position is stored as numbers, not as the typed text.
	 */
	static final List<String> HOME = List.of("Warp~home~name=home", "Warp~home~locationX=10.5", "Warp~home~locationY=64.0",
			"Warp~home~locationZ=-3.0", "Warp~home~world=world", "Warp~home~yaw=90.0", "Warp~home~pitch=15.0");
	/**
	 * This buffer is kept across enable calls, so a re-enabled server writes into the same buffer.
	 */
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	@BeforeEach
	void firstStart() throws Exception {
		File[] files = new File("plugins/WarpSystem").listFiles();
		// listFiles gives null while the folder does not exist yet, as on the very first run.
		for(File file : files == null ? new File[0] : files) {
			file.delete();
		}
		new File("plugins").mkdirs();
		enable();
	}

	void enable() throws Exception {
		server = new Server(new PrintStream(out, true, StandardCharsets.UTF_8));
		server.load(getClass().getClassLoader());
	}

	String run(String... lines) {
		// Dropping earlier output, such as anything printed while enabling, limits the result to
		// these lines alone.
		out.reset();
		for(String line : lines) {
			server.handle(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	String addHome() {
		return run("op alice", "move alice world 10.5 64 -3 90 15", "alice /addwarp home");
	}

	@Test
	void startSeedsConfigOnceAndAnswersFromIt() throws Exception {
		List<String> config = Files.readAllLines(CONFIG);
		assertEquals(List.of("prefix", "noperm", "added", "set", "removed", "notexist", "telep", "exists", "get"),
				config.stream().map(line -> line.substring("Messages~".length(), line.indexOf('='))).toList());
		assertEquals("Messages~prefix=" + PREFIX, config.get(0));
		// data.yml exists after the first start but holds no lines.
		assertEquals(0, Files.size(DATA));
		// Index 5 is the notexist key. Enabling again must keep the edited file and answer with
		// "gone".
		config.set(5, "Messages~notexist=gone");
		Files.write(CONFIG, config);
		enable();
		assertEquals(config, Files.readAllLines(CONFIG));
		assertEquals("[alice] " + PREFIX + "gone\n", run("op alice", "alice /warp home"));
	}

	@Test
	void addWarpStoresThePositionOnce() throws Exception {
		assertEquals("[alice] " + PREFIX + "§7Der Warp §ehome §7wurde hinzugefügt\n", addHome());
		assertEquals(HOME, Files.readAllLines(DATA));
		// Adding the same name again gives an error and leaves the stored lines unchanged.
		assertEquals("[alice] " + PREFIX + "§7Dieser Warp-Punkt existiert bereits\n", run("alice /addwarp home"));
		assertEquals(HOME, Files.readAllLines(DATA));
	}

	@Test
	void setWarpMovesAnExistingWarp() throws Exception {
		addHome();
		// The numbers 1 to 5 are stored as 1.0 to 5.0, and the world switches to nether.
		assertEquals("[alice] " + PREFIX + "§7Der Warp §ehome §7wurde gesetzt\n", run("move alice nether 1 2 3 4 5", "alice /setwarp home"));
		assertEquals(List.of("Warp~home~name=home", "Warp~home~locationX=1.0", "Warp~home~locationY=2.0", "Warp~home~locationZ=3.0",
				"Warp~home~world=nether", "Warp~home~yaw=4.0", "Warp~home~pitch=5.0"), Files.readAllLines(DATA));
		assertEquals(NOTEXIST, run("alice /setwarp nope"));
	}

	@Test
	void removeWarpRemovesOnlyItsKeys() throws Exception {
		addHome();
		run("alice /addwarp spawn");
		assertEquals("[alice] " + PREFIX + "§7Der Warp §ehome §7wurde entfernt\n", run("alice /removewarp home"));
		// spawn was added at the same spot as home, so only home's lines are gone and spawn's
		// lines equal HOME with the name replaced.
		assertEquals(HOME.stream().map(line -> line.replace("home", "spawn")).toList(), Files.readAllLines(DATA));
		assertEquals(NOTEXIST, run("alice /warp home"));
	}

	@Test
	void warpTeleportsToTheStoredPosition() {
		addHome();
		assertEquals("alice teleported to world 10.5 64.0 -3.0 90.0 15.0\n[alice] " + PREFIX + "§7Du wurdest zum Warp §ehome §7teleportiert\n",
				run("move alice nether 0 70 0 0 0", "alice /warp home"));
	}

	@Test
	void getWarpFillsInTheStoredValues() {
		addHome();
		assertEquals("[alice] " + PREFIX + "§7Warp: §ehome §7X: §e10.5 §7Y: §e64.0 §7Z: §e-3.0 §7Yaw: §e90.0 §7Pitch: §e15.0\n",
				run("alice /getwarp home"));
	}

	@Test
	void backupCopiesTheStoresLines() throws Exception {
		addHome();
		// Each backup writes a copy into the working directory under the given name.
		new Config().backup("config.bak");
		new Data().backup("data.bak");
		assertEquals(Files.readAllLines(CONFIG), Files.readAllLines(Path.of("config.bak")));
		assertEquals(HOME, Files.readAllLines(Path.of("data.bak")));
	}

	@Test
	void commandsRefuseTheConsoleStrangersAndWrongArguments() {
		run("op alice", "move alice world 0 0 0 0 0");
		for(String command : List.of("addwarp", "setwarp", "removewarp", "warp", "getwarp")) {
			assertEquals("[console] " + PREFIX + "§cYou have to be a Player to run this command\n", run("/" + command + " home"));
			assertEquals("[bob] " + PREFIX + "§7Dazu hast du keine Rechte\n", run("bob /" + command + " home"));
			// Two arguments instead of one gives the usage line, whose wording before the command
			// name is not checked here.
			assertTrue(run("alice /" + command + " a b").endsWith("/" + command + " <Name>\n"), command);
		}
	}
}
