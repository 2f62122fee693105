/*
 * Describes one chat channel. Name, prefix, permission and aliases are set once by the constructor
 * and are only read afterwards. The member list starts empty, and callers change it through the
 * list that getPlayers returns.
 */
package de.Dalrozo.Channel;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;

public class Channel {

	private String name;
	private String prefix;
	private Permission permission;
	private List<String> aliases;
	private List<Player> players = new ArrayList<>();

	public Channel(String name, String prefix, Permission permission, List<String> aliases) {
		this.name = name;
		this.prefix = prefix;
		this.permission = permission;
		this.aliases = aliases;
	}

	public String getName() {
		return name;
	}

	public String getPrefix() {
		return prefix;
	}

	public Permission getPermission() {
		return permission;
	}

	public List<String> getAliases() {
		return aliases;
	}

	public List<Player> getPlayers() {
		return players;
	}

	/**
	 * Linear search using equals.
	 */
	public boolean isInChannel(Player p) {
		return players.contains(p);
	}
}
