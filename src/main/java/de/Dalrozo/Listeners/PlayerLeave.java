/*
 * When join and leave messages are enabled, replaces the quit message with the configured
 * LeaveMessage; otherwise the server's default quit message stays.
 */
package de.Dalrozo.Listeners;

import de.Dalrozo.Main.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerLeave implements Listener {
	
	@EventHandler
	public void onleave(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		if(Main.enablejoinleavemsg) {
			// Colors are translated before %prefix and %name are filled in, so & codes inside
			// those values stay as typed.
			String leavemsg = ChatColor.translateAlternateColorCodes('&', Main.LeaveMessage);
			leavemsg = leavemsg.replace("%prefix", Main.prefix);
			leavemsg = leavemsg.replace("%name", p.getName());
			e.setQuitMessage(leavemsg);
		}
	}
}
