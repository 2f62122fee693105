/*
 * Toggles a player's entry in Main.mute from a heads menu: a name already listed is removed, any
 * other name is added, and the clicker is told which happened.
 */
package de.Dalrozo.Gui;

import de.Dalrozo.Main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class MuteGUI implements Listener {

	public static void open(Player p) {
		p.openInventory(Gui.heads("§6Mute", p));
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if (e.getInventory().getName().equals("§6Mute")) {
			e.setCancelled(true);
			if (e.getRawSlot() < 54 && e.getCurrentItem() != null) {
				Player p = (Player) e.getWhoClicked();
				// The display name is the bare player name set by Gui.heads, so Main.mute holds
				// plain player names.
				String name = e.getCurrentItem().getItemMeta().getDisplayName();
				if (Main.mute.contains(name)) {
					Main.mute.remove(name);
					p.sendMessage(Main.prefix + " §e" + name + " §ais no longer muted.");
				} else {
					Main.mute.add(name);
					p.sendMessage(Main.prefix + " §e" + name + " §cis muted.");
				}
				p.closeInventory();
			}
		}
	}
}
