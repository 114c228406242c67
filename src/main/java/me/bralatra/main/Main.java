/*
 * Plugin entry point that, on enable, opens the config and data files and attaches an executor to
 * each of five commands.
 */
package me.bralatra.main;

import me.bralatra.commands.AddWarp;
import me.bralatra.commands.GetWarp;
import me.bralatra.commands.RemWarp;
import me.bralatra.commands.SetWarp;
import me.bralatra.commands.Warp;
import me.bralatra.config.Config;
import me.bralatra.config.Data;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	static Config config = new Config();
	static Data data = new Data();
	@Override
    public void onEnable() {
		register();
	}

	void register() {
		// Both files sit in one folder with "=" as the separator, and they load before the
		// executors are set, so the static file fields are in place first.
		config.load("./plugins/WarpSystem", "./plugins/WarpSystem/config.yml", "=");
		data.load("./plugins/WarpSystem", "./plugins/WarpSystem/data.yml", "=");
		Bukkit.getPluginCommand("addwarp").setExecutor(new AddWarp());
		Bukkit.getPluginCommand("removewarp").setExecutor(new RemWarp());
		Bukkit.getPluginCommand("setwarp").setExecutor(new SetWarp());
		Bukkit.getPluginCommand("warp").setExecutor(new Warp());
		Bukkit.getPluginCommand("getwarp").setExecutor(new GetWarp());
		
	}
}
