// Stand-in of the Bukkit API, written from what Report_Manager calls, for building and running it here.
package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;

public class InventoryOpenEvent extends InventoryEvent {
	public InventoryOpenEvent(InventoryView view) {
		super(view);
	}
}
