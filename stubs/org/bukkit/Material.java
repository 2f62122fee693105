// Stand-in for the Bukkit 1.12 API.
package org.bukkit;

public enum Material {
	WOOL(35), BARRIER(166), PAPER(339), COMPASS(345), WATCH(347), SKULL_ITEM(397);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	/**
	 * In this stub only these six ids resolve; Bukkit 1.12 knows every item id.
	 */
	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}
}
