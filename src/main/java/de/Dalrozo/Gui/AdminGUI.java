/*
 * Serves the nine-slot admin menu, which onClick recognises by its title alone. open lays out five
 * buttons in even slots. onClick cancels every click in the menu so no item can be taken, then
 * maps the raw slot to an action: queue a broadcast, flip the global mute and announce it, or open
 * the mute, settings or reset menu.
 */
package de.Dalrozo.Gui;

import de.Dalrozo.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class AdminGUI implements Listener {

	public static void open(Player p) {
		Inventory inv = Bukkit.createInventory(null, 9, "§cAdmin");
		inv.setItem(0, Gui.item(Material.PAPER, 0, "§eBroadcast"));
		inv.setItem(2, Gui.item(Material.WOOL, Main.muted ? 14 : 5, "§7Chat muted: §e" + Main.muted));
		inv.setItem(4, Gui.item(Material.SKULL_ITEM, 3, "§6Mute player"));
		inv.setItem(6, Gui.item(Material.WATCH, 0, "§7Settings"));
		inv.setItem(8, Gui.item(Material.BARRIER, 0, "§4Reset"));
		p.openInventory(inv);
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if (e.getInventory().getName().equals("§cAdmin")) {
			e.setCancelled(true);
			Player p = (Player) e.getWhoClicked();
			switch (e.getRawSlot()) {
			case 0:
				// BroadcastListener takes the next chat line of this player.
				Main.chat.add(p.getName());
				p.closeInventory();
				p.sendMessage(Main.prefix + " " + Main.broadcastmessage);
				break;
			case 2:
				// The flag is flipped before the message is chosen, so the announcement states the
				// new value.
				Main.muted = !Main.muted;
				p.closeInventory();
				if (Main.muted) {
					Bukkit.broadcastMessage(Main.prefix + " §cChat is muted!");
				} else {
					Bukkit.broadcastMessage(Main.prefix + " §aChat is unmuted!");
				}
				break;
			case 4:
				MuteGUI.open(p);
				break;
			case 6:
				SettingsGUI.open(p);
				break;
			case 8:
				ResetGUI.open(p);
				break;
			}
		}
	}
}
