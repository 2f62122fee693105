// Stand-in for the Bukkit 1.12 API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemFactory {

	public ItemMeta getItemMeta(Material material) {
		// Never null here, while Bukkit returns null for AIR.
		return material == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
	}
}
