// Stand-in for the Bukkit 1.12 API.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	public Server getServer() {
		return Bukkit.getServer();
	}

	public File getDataFolder() {
		return new File("plugins", getServer().getPluginName());
	}

	// This stand-in bundles no config.yml, so the file must already be there.
	public void saveDefaultConfig() {
		if (!new File(getDataFolder(), "config.yml").exists()) {
			throw new IllegalArgumentException("The embedded resource 'config.yml' cannot be found");
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
