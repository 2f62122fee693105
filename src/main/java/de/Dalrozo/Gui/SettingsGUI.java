/*
 * Edits settings held in static fields of Main from a nine-slot menu. Each of the four wool
 * toggles flips its field and reopens the menu, so the labels show the new value at once. The
 * watch queues the clicker in Main.ItemIDmsg, and onChat, at HIGHEST, then takes their next chat
 * line as the new item ID.
 */
package de.Dalrozo.Gui;

import de.Dalrozo.Main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class SettingsGUI implements Listener {

	/**
	 * The settings are kept in Main and written to config.yml by savemyConfig when the server stops.
	 */
	public static void open(Player p) {
		Inventory inv = Bukkit.createInventory(null, 9, "§7Settings");
		inv.setItem(0, toggle("§7Chat item: ", Main.gui));
		inv.setItem(1, toggle("§7Item on join: ", Main.onjoin));
		inv.setItem(2, toggle("§7Use head: ", Main.usehead));
		inv.setItem(3, toggle("§7Join/leave messages: ", Main.enablejoinleavemsg));
		inv.setItem(5, Gui.item(Material.WATCH, 0, "§7Item ID: §e" + Main.itemid));
		p.openInventory(inv);
	}

	private static ItemStack toggle(String name, boolean on) {
		// The data value and the label both follow the flag: a false flag gives data 14 and a
		// label ending in §efalse.
		return Gui.item(Material.WOOL, on ? 5 : 14, name + "§e" + on);
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if (e.getInventory().getName().equals("§7Settings")) {
			e.setCancelled(true);
			Player p = (Player) e.getWhoClicked();
			switch (e.getRawSlot()) {
			case 0:
				Main.gui = !Main.gui;
				open(p);
				break;
			case 1:
				Main.onjoin = !Main.onjoin;
				open(p);
				break;
			case 2:
				Main.usehead = !Main.usehead;
				open(p);
				break;
			case 3:
				Main.enablejoinleavemsg = !Main.enablejoinleavemsg;
				open(p);
				break;
			case 5:
				Main.ItemIDmsg.add(p.getName());
				p.closeInventory();
				p.sendMessage(Main.prefix + " §aWrite the new item ID in chat now.");
				break;
			}
		}
	}

	// Runs after ChatMsg, which has already cancelled the line of a name in ItemIDmsg.
	@SuppressWarnings("deprecation")
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		// remove drops only one queued copy, so after two clicks on the watch the name is queued
		// twice and the second chat line is read as an ID too.
		if (Main.ItemIDmsg.contains(p.getName())) {
			Main.ItemIDmsg.remove(p.getName());
			e.setCancelled(true);
			try {
				// Surrounding spaces are trimmed. Text that is not a number throws and, like an ID
				// that getMaterial cannot resolve, ends at the failure message below.
				int id = Integer.parseInt(e.getMessage().trim());
				if (Material.getMaterial(id) != null) {
					Main.itemid = id;
					p.sendMessage(Main.prefix + " §aItem ID set to §e" + id);
					return;
				}
			} catch (NumberFormatException ex) {
			}
			p.sendMessage(Main.prefix + " §cNo item with that ID.");
		}
	}
}
