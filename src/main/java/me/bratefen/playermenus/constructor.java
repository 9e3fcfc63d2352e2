/*
 * Builds the item stacks that the plug-in's menus show: a player head owned by and named after a
 * player, arrows named for paging, and a paper item whose name and lore describe one report. Each
 * call returns a new stack, and the methods share no state.
 */
package me.bratefen.playermenus;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class constructor {

	public static ItemStack head(Player target) {
		ItemStack cabeza = new ItemStack(Material.PLAYER_HEAD);
		SkullMeta meta = (SkullMeta) cabeza.getItemMeta();
		meta.setOwningPlayer(target);
		meta.setDisplayName(target.getName());
		cabeza.setItemMeta(meta);
		return cabeza;
	}

	public static ItemStack forward(Player player) {
		return flecha("Next page");
	}

	public static ItemStack back(Player player) {
		return flecha("Previous page");
	}

	/**
	 * Both paging arrows come from this helper and differ only in their display name.
	 */
	private static ItemStack flecha(String nombre) {
		ItemStack flecha = new ItemStack(Material.ARROW);
		ItemMeta meta = flecha.getItemMeta();
		meta.setDisplayName(nombre);
		flecha.setItemMeta(meta);
		return flecha;
	}

	/**
	 * The display name is exactly the reported player's name, since the Solutions menu acts on it.
	 */
	public static ItemStack somereport(String name, String reason, String whosubmmited, String time, int reports) {
		ItemStack reporte = new ItemStack(Material.PAPER);
		ItemMeta meta = reporte.getItemMeta();
		meta.setDisplayName(name);
		// The lore lines come in a fixed order: reason, submitter, time, then count. The
		// reports-menu test checks that each of these values appears.
		List<String> lore = new ArrayList<String>();
		lore.add("Reason: " + reason);
		lore.add("Submitted by: " + whosubmmited);
		lore.add("Time: " + time);
		lore.add("Reports: " + reports);
		meta.setLore(lore);
		reporte.setItemMeta(meta);
		return reporte;
	}
}
