/*
 * Sends a player's next chat line privately to someone picked from a heads menu. onClick queues
 * the clicker and the head's display name as a pair in Main.msgfrom and Main.msgto. onChat runs at
 * HIGHEST; it finds the speaker's pair, removes it, cancels the public line and delivers the text
 * to both sides.
 */
package de.Dalrozo.Gui;

import de.Dalrozo.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class MsgGui implements Listener {

	public static void open(Player p) {
		p.openInventory(Gui.heads("§aMessage", p));
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if (e.getInventory().getName().equals("§aMessage")) {
			e.setCancelled(true);
			// The limit of 54 keeps this to the heads menu itself, and a null current item is an
			// empty slot, which queues nothing.
			if (e.getRawSlot() < 54 && e.getCurrentItem() != null) {
				Player p = (Player) e.getWhoClicked();
				// msgfrom and msgto hold sender and target at the same index.
				Main.msgfrom.add(p.getName());
				Main.msgto.add(e.getCurrentItem().getItemMeta().getDisplayName());
				p.closeInventory();
				p.sendMessage(Main.prefix + " " + Main.msgmessage);
			}
		}
	}

	// Runs after ChatMsg, which has already cancelled the line of a name in msgfrom.
	@SuppressWarnings("deprecation")
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		if (Main.msgfrom.contains(p.getName())) {
			// indexOf finds the oldest pair when the player picked twice before chatting.
			int i = Main.msgfrom.indexOf(p.getName());
			Player t = Bukkit.getPlayer(Main.msgto.get(i));
			Main.msgfrom.remove(i);
			Main.msgto.remove(i);
			e.setCancelled(true);
			if (t == null) {
				p.sendMessage(Main.prefix + " §cPlayer not online.");
				return;
			}
			String msg = e.getMessage();
			if (p.hasPermission("Dalrozo.color") || p.isOp()) {
				msg = ChatColor.translateAlternateColorCodes('&', msg);
			}
			t.sendMessage("§7Msg from §a" + p.getName() + " §f| §7" + msg);
			p.sendMessage("§7Msg to §a" + t.getName() + " §f| §7" + msg);
		}
	}
}
