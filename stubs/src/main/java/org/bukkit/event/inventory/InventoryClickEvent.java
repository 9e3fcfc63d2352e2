// Stand-in of the Bukkit API, written from what Report_Manager calls, for building and running it here.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** A click on a slot of the view; slots past the top inventory's size are the player's own inventory. */
public class InventoryClickEvent extends InventoryEvent {
	private final Inventory clicked;
	private final int slot;
	private final ClickType click;

	public InventoryClickEvent(InventoryView view, int rawSlot, ClickType click) {
		super(view);
		int size = view.getTopInventory().getSize();
		this.clicked = rawSlot < size ? view.getTopInventory() : view.getPlayer().getInventory();
		this.slot = rawSlot < size ? rawSlot : rawSlot - size;
		this.click = click;
	}

	public int getSlot() {
		return slot;
	}

	public Inventory getClickedInventory() {
		return clicked;
	}

	public ClickType getClick() {
		return click;
	}

	public Player getWhoClicked() {
		return getView().getPlayer();
	}

	public ItemStack getCurrentItem() {
		return clicked.getItem(slot);
	}
}
