/*
 * Fills one shared 27-slot reason menu from the reasons config. For each slot N it reads
 * Reasons.SlotN.ReasonName and ReasonItem and shows either a named item or a blank gray pane. The
 * inventory is created once when the class loads and every player gets the same instance, so
 * razon() must run before it is opened to reflect the current config.
 */
package me.bratefen.playermenus;

import java.util.ArrayList;
import java.util.List;

import me.bratefen.archivos.Reasons;
import me.bratefen.archivos.Translation;
import me.bratefen.utils.utiles;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class motivosGUI {


	public static Inventory razon = Bukkit.createInventory(null, 27, utiles.conversor(Translation.get().getString("GUI Names.Reason GUI")));

	public static void razon() {
		
		ItemStack pane = new ItemStack(Material.GRAY_STAINED_GLASS_PANE);
		ItemMeta paneMeta = pane.getItemMeta();
		paneMeta.setDisplayName(" ");
		paneMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		List<String> lore = new ArrayList<String>();
		paneMeta.setLore(lore);
		pane.setItemMeta(paneMeta);
		
		for(int slot=0;slot<(razon.getSize());slot++) {
			// The word NULL in either key, in any letter case, marks the slot as filler.
			if(Reasons.get().getString("Reasons.Slot"+slot+".ReasonName").equalsIgnoreCase("NULL") || Reasons.get().getString("Reasons.Slot"+slot+".ReasonItem").equalsIgnoreCase("NULL")) {
				razon.setItem(slot, pane);
			}else {
				// ReasonItem must hold a Material name such as DIAMOND_SWORD.
				ItemStack reportType = new ItemStack(Material.getMaterial(Reasons.get().getString("Reasons.Slot"+slot+".ReasonItem")));
				ItemMeta meta = reportType.getItemMeta();
				meta.setDisplayName(utiles.conversor(Reasons.get().getString("Reasons.Slot"+slot+".ReasonName")));
				meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
				meta.setLore(lore);
				reportType.setItemMeta(meta);
				razon.setItem(slot, reportType);
			}
		}
	}
}
