// Stand-in for the Bukkit 1.12 API.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server s) {
		server = s;
	}

	public static PluginCommand getPluginCommand(String name) {
		return server.commands.get(name.toLowerCase());
	}

	public static PluginManager getPluginManager() {
		return server;
	}

	public static CommandSender getConsoleSender() {
		return server.console;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		List<Player> online = new ArrayList<>();
		for (Server.Person p : server.players.values()) {
			if (p.online) {
				online.add(p);
			}
		}
		return online;
	}

	/**
	 * In this stub only an exact, case-insensitive name matches; Bukkit's getPlayer also accepts
	 * an online player whose name starts with the given text.
	 */
	public static Player getPlayer(String name) {
		Server.Person p = server.players.get(name.toLowerCase());
		return p != null && p.online ? p : null;
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		return server.player(name);
	}

	public static void broadcastMessage(String message) {
		for (Player p : getOnlinePlayers()) {
			p.sendMessage(message);
		}
		server.console.sendMessage(message);
	}

	public static ItemFactory getItemFactory() {
		return new ItemFactory();
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(size, title);
	}
}
