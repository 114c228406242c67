/*
 * Writes the default message entries into a newly created config file.
 */
package me.bralatra.config;

public class Prepare {
	/**
	 * A separate Config instance, which writes to the file set by Config.load because that field
	 * is static.
	 */
	static Config config = new Config();

	public static void prepareConfig() {

		// Each call appends, so running this twice duplicates every key. The values hold %Warp%
		// and, for the get entry, coordinate, yaw and pitch placeholders.
		config.addValue("Messages~prefix", "\u00a77[\u00a7eWarpSystem\u00a77] ");
		config.addValue("Messages~noperm", "\u00a77Dazu hast du keine Rechte");
		config.addValue("Messages~added", "\u00a77Der Warp \u00a7e%Warp% \u00a77wurde hinzugef\u00fcgt");
		config.addValue("Messages~set", "\u00a77Der Warp \u00a7e%Warp% \u00a77wurde gesetzt");
		config.addValue("Messages~removed", "\u00a77Der Warp \u00a7e%Warp% \u00a77wurde entfernt");
		config.addValue("Messages~notexist", "\u00a77Dieser Warp exisitert nicht");
		config.addValue("Messages~telep", "\u00a77Du wurdest zum Warp \u00a7e%Warp% \u00a77teleportiert");
		config.addValue("Messages~exists", "\u00a77Dieser Warp-Punkt existiert bereits");
		config.addValue("Messages~get",
				"\u00a77Warp: \u00a7e%Warp% \u00a77X: \u00a7e%CordsX% \u00a77Y: \u00a7e%CordsY% \u00a77Z: \u00a7e%CordsZ% \u00a77Yaw: \u00a7e%yaw% \u00a77Pitch: \u00a7e%pitch%");

	}

}
