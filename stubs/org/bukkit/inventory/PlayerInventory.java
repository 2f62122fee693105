// Stand-in for the Bukkit 1.12 API.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

	public PlayerInventory() {
		super(36, "container.inventory");
	}
}
