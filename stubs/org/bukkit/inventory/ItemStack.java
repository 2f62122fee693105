// Stand-in for the Bukkit 1.12 API.
package org.bukkit.inventory;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		// Amount and damage are dropped in this stub, while Bukkit keeps both.
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	public ItemMeta getItemMeta() {
		return meta != null ? meta : Bukkit.getItemFactory().getItemMeta(type);
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}
}
