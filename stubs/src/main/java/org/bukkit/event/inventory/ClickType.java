// Stand-in of the Bukkit API, written from what Report_Manager calls, for building and running it here.
package org.bukkit.event.inventory;

public enum ClickType {
	LEFT, RIGHT;

	public boolean isLeftClick() {
		return this == LEFT;
	}
}
