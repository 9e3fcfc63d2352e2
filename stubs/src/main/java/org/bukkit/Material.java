// Stand-in of the Bukkit API, written from what Report_Manager calls, for building and running it here.
package org.bukkit;

public enum Material {
	AIR, ARROW, BARRIER, CHEST, COMPASS, ELYTRA, ENDER_EYE, ENDER_PEARL, GRAY_STAINED_GLASS_PANE, IRON_SWORD, MAGMA_CREAM,
	NAME_TAG, PAPER, PLAYER_HEAD, SNOWBALL, TOTEM_OF_UNDYING, WHITE_STAINED_GLASS_PANE, WRITABLE_BOOK;

	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
