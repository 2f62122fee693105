/*
 * Confirms a config reset. Slot 3 deletes the Chat+.Reset key from plugins/DalroZo/config.yml and
 * saves the file at once, which leaves the actual reset to the next stop; slot 5 only closes the
 * menu.
 */
package de.Dalrozo.Gui;

import de.Dalrozo.Main.Main;
import de.Dalrozo.Util.FileConfig;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class ResetGUI implements Listener {

	public static void open(Player p) {
		Inventory inv = Bukkit.createInventory(null, 9, "§4Reset");
		inv.setItem(3, Gui.item(Material.WOOL, 5, "§aReset the config"));
		inv.setItem(5, Gui.item(Material.WOOL, 14, "§cCancel"));
		p.openInventory(inv);
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		if (e.getInventory().getName().equals("§4Reset")) {
			e.setCancelled(true);
			Player p = (Player) e.getWhoClicked();
			if (e.getRawSlot() == 3) {
				// Main.onDisable resets the config when it finds no Reset key.
				FileConfig config = new FileConfig("DalroZo", "config.yml");
				// Setting a path to null removes it, and the other keys were loaded first, so they
				// are written back along with the change.
				config.set("Chat+.Reset", null);
				config.SaveConfig();
				p.closeInventory();
				p.sendMessage(Main.prefix + " §cThe config is reset when the server stops.");
			} else if (e.getRawSlot() == 5) {
				p.closeInventory();
			}
		}
	}
}
