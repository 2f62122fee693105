/*
 * Turns the next chat line of a player queued in Main.chat into a server-wide announcement. The
 * name is taken off the queue, the line is cancelled, and the text is broadcast under
 * Main.servername with & colour codes translated. If the text is the word cancel, in any case,
 * nothing is broadcast.
 */
package de.Dalrozo.Listeners;

import de.Dalrozo.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class BroadcastListener implements Listener {

	// Runs after ChatMsg, which has already cancelled the line of a name in Main.chat.
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		if (Main.chat.contains(p.getName())) {
			Main.chat.remove(p.getName());
			e.setCancelled(true);
			if (e.getMessage().equalsIgnoreCase("cancel")) {
				p.sendMessage(Main.prefix + " §cBroadcast cancelled.");
			} else {
				Bukkit.broadcastMessage("§8[§c" + Main.servername + "§8] §f" + ChatColor.translateAlternateColorCodes('&', e.getMessage()));
			}
		}
	}
}
