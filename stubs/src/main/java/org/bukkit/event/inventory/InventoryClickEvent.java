// Stand-in of the Bukkit API, written from what Report_Manager calls, for building and running it here.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** A click on a slot of the top inventory of the view. */
public class InventoryClickEvent extends InventoryEvent {
	private final int slot;
	private final ClickType click;

	public InventoryClickEvent(InventoryView view, int slot, ClickType click) {
		super(view);
		this.slot = slot;
		this.click = click;
	}

	public int getSlot() {
		return slot;
	}

	public ClickType getClick() {
		return click;
	}

	public Player getWhoClicked() {
		return getView().getPlayer();
	}

	public ItemStack getCurrentItem() {
		return getInventory().getItem(slot);
	}
}
