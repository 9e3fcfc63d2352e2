// Stand-in of the Bukkit API, written from what Report_Manager calls, for building and running it here.
package org.bukkit.inventory.meta;

import org.bukkit.entity.Player;

public class SkullMeta extends ItemMeta {
	private Player owner;

	public boolean setOwningPlayer(Player owner) {
		this.owner = owner;
		return true;
	}
}
