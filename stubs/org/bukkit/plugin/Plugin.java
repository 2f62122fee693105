// Stand-in for the Bukkit 1.12 API.
package org.bukkit.plugin;

public interface Plugin {

	void onEnable();

	void onDisable();
}
