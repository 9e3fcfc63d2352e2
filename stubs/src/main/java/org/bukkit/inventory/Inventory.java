// Stand-in of the Bukkit API, written from what Report_Manager calls, for building and running it here.
package org.bukkit.inventory;

import org.bukkit.Material;

/** Its title is the one it was created with; air leaves a slot empty. */
public class Inventory {
	final String title;
	private final ItemStack[] items;

	public Inventory(int size, String title) {
		this.title = title;
		this.items = new ItemStack[size];
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item == null || item.getType() == Material.AIR ? null : item;
	}

	public void addItem(ItemStack... add) {
		for (ItemStack item : add) {
			for (int i = 0; i < items.length; i++) {
				if (items[i] == null) {
					items[i] = item;
					break;
				}
			}
		}
	}
}
