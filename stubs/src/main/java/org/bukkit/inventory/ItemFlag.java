// Stand-in of the Bukkit API, written from what Report_Manager calls, for building and running it here.
package org.bukkit.inventory;

public enum ItemFlag {
	HIDE_ATTRIBUTES
}
