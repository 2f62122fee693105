package de.Dalrozo.Listeners;

import de.Dalrozo.Gui.Gui;
import de.Dalrozo.Main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class ToolListener implements Listener {

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		ItemStack item = e.getItem();
		// The chat item is told by its display name, so any material set in the config works.
		if (item != null && item.hasItemMeta() && Main.chatgui.equals(item.getItemMeta().getDisplayName())) {
			e.setCancelled(true);
			Gui.open(e.getPlayer());
		}
	}
}
