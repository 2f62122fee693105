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
			if (e.getRawSlot() < 54 && e.getCurrentItem() != null) {
				Player p = (Player) e.getWhoClicked();
				// msg1 and msg2 hold sender and target at the same index.
				Main.msg1.add(p.getName());
				Main.msg2.add(e.getCurrentItem().getItemMeta().getDisplayName());
				p.closeInventory();
				p.sendMessage(Main.prefix + " " + Main.msgmessage);
			}
		}
	}

	// Runs after ChatMsg, which has already cancelled the line of a name in msg1.
	@SuppressWarnings("deprecation")
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		if (Main.msg1.contains(p.getName())) {
			int i = Main.msg1.indexOf(p.getName());
			Player t = Bukkit.getPlayer(Main.msg2.get(i));
			Main.msg1.remove(i);
			Main.msg2.remove(i);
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
