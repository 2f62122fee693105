/*
 * Shows the nine-slot player menu, whose one button in slot 4 opens the private-message heads
 * menu; every click in this menu is cancelled, and the other slots do nothing.
 */
package de.Dalrozo.Gui;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class PlayerGUI implements Listener {

	public static void open(Player p) {
		Inventory inv = Bukkit.createInventory(null, 9, "§aPlayer");
		inv.setItem(4, Gui.item(Material.PAPER, 0, "§aPrivate message"));
		p.openInventory(inv);
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if (e.getInventory().getName().equals("§aPlayer")) {
			e.setCancelled(true);
			if (e.getRawSlot() == 4) {
				MsgGui.open((Player) e.getWhoClicked());
			}
		}
	}
}
