/*
 * Keeps the in-memory list of channels loaded from channels.yml and tracks which players belong to
 * each. The constructor loads channels before adding online players to "global". That order
 * matters because addToChannel looks the channel up and needs it to be loaded. Membership is held
 * in each Channel's player collection. addToChannel clears every channel first, so a player moved
 * this way is in at most one channel.
 */
package de.Dalrozo.Channel;

import de.Dalrozo.Util.FileConfig;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;

public class ChannelManager {

	List<Channel> channels = new ArrayList<>();

	public ChannelManager() {
		this.registerChannels();
		this.addPlayers();
	}

	public void addPlayers() {
		for (Player p : Bukkit.getOnlinePlayers()) {
			this.addToChannel(p, "global");
		}
	}

	public void registerChannels() {
		FileConfig channels = new FileConfig("DalroZo", "channels.yml");
		// A missing global section is written with default prefix and aliases g and gl and saved,
		// so "global" exists before the keys are read below.
		if (!channels.contains("global")) {
			channels.set("global.prefix", "&aGlobal");
			List<String> aliases = new ArrayList<>();
			aliases.add("g");
			aliases.add("gl");
			channels.set("global.aliases", aliases);
			channels.SaveConfig();
		}
		// Every top-level key of channels.yml becomes a channel with permission
		// DalroZo.channel.<key>.
		for (String s : channels.getConfigurationSection("").getKeys(false)) {
			this.channels.add(new Channel(s, channels.getString(s + ".prefix"), new Permission("DalroZo.channel." + s), channels.getStringList(s + ".aliases")));
		}
	}

	public List<Channel> getChannels() {
		return channels;
	}

	public void addToChannel(Player p, String channel) {
		this.removeFromChannels(p);
		// getChannel returns null for an unknown name; ChannelCommand checks existence before
		// calling this.
		this.getChannel(channel).getPlayers().add(p);
	}

	public void removeFromChannels(Player p) {
		for (Channel c : this.getChannels()) {
			if (c.isInChannel(p)) {
				c.getPlayers().remove(p);
			}
		}
	}

	public Channel getChannel(String ch) {
		for (Channel c : this.getChannels()) {
			// Names match case-insensitively but aliases match exactly: "GLOBAL" finds global,
			// while "G" does not match alias "g".
			if (c.getName().equalsIgnoreCase(ch) || c.getAliases().contains(ch)) {
				return c;
			}
		}
		return null;
	}

	public boolean isInChannel(Player p) {
		for (Channel c : this.getChannels()) {
			if (c.isInChannel(p)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the first channel that holds the player, or null if none does.
	 */
	public Channel getChannel(Player p) {
		for (Channel c : this.getChannels()) {
			if (c.isInChannel(p)) {
				return c;
			}
		}
		return null;
	}
}
