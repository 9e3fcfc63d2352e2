// Stand-in of the Bukkit API, written from what Report_Manager calls, for building and running it here.
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class InventoryEvent {
	private final InventoryView view;
	private boolean cancelled;

	public InventoryEvent(InventoryView view) {
		this.view = view;
	}

	public InventoryView getView() {
		return view;
	}

	public Inventory getInventory() {
		return view.getTopInventory();
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
