// Stand-in of the Bukkit API, written from what Report_Manager calls, for building and running it here.
package org.bukkit.inventory.meta;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.bukkit.inventory.ItemFlag;

public class ItemMeta {
	private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
	private String displayName;
	private List<String> lore;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public List<String> getLore() {
		return lore;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	public void addItemFlags(ItemFlag... itemFlags) {
		flags.addAll(Arrays.asList(itemFlags));
	}
}
