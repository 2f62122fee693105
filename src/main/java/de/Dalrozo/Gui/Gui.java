/*
 * Holds the main chat menu and the item helpers that the other menus use. open shows two buttons
 * in a menu titled Main.chatgui. onClick matches that title, cancels the click, and sends slot 2
 * to the player menu and slot 6 to the admin menu, but only for Dalrozo.admin holders and ops.
 * item builds a single-item stack with a data value and display name, and MsgGui and MuteGUI read
 * the names of the heads built by heads back as player names.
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
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class Gui implements Listener {

	public static void open(Player p) {
		Inventory inv = Bukkit.createInventory(null, 9, Main.chatgui);
		inv.setItem(2, item(Material.SKULL_ITEM, 3, "§aPlayer"));
		inv.setItem(6, item(Material.BARRIER, 0, "§cAdmin"));
		p.openInventory(inv);
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if (e.getInventory().getName().equals(Main.chatgui)) {
			e.setCancelled(true);
			Player p = (Player) e.getWhoClicked();
			if (e.getRawSlot() == 2) {
				PlayerGUI.open(p);
			} else if (e.getRawSlot() == 6) {
				if (p.hasPermission("Dalrozo.admin") || p.isOp()) {
					AdminGUI.open(p);
				} else {
					p.closeInventory();
					p.sendMessage(Main.prefix + " " + Main.noperms);
				}
			}
		}
	}

	public static ItemStack item(Material m, int data, String name) {
		ItemStack item = new ItemStack(m, 1, (short) data);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * A head for every online player but the viewer, named after that player.
	 */
	public static Inventory heads(String title, Player viewer) {
		Inventory inv = Bukkit.createInventory(null, 54, title);
		int slot = 0;
		for (Player t : Bukkit.getOnlinePlayers()) {
			if (t != viewer) {
				ItemStack head = item(Material.SKULL_ITEM, 3, t.getName());
				SkullMeta meta = (SkullMeta) head.getItemMeta();
				meta.setOwner(t.getName());
				head.setItemMeta(meta);
				inv.setItem(slot, head);
				// slot counts only the heads placed so far, so skipping the viewer leaves no gap:
				// with viewer Bob and Carl and Dave online, Carl gets slot 0 and Dave slot 1.
				slot++;
			}
		}
		return inv;
	}
}
