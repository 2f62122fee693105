// Stand-in for the Bukkit 1.12 API.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity {

	String getName();

	PlayerInventory getInventory();

	/**
	 * Returns void, unlike Bukkit, which returns an InventoryView.
	 */
	void openInventory(Inventory inventory);

	void closeInventory();
}
