/*
 * Lays out the shared 54-slot action menu used to handle a report. It has eleven action buttons, a
 * white pane separator across slots 28 to 34, and gray panes everywhere else. The inventory exists
 * once for the class, so solucionar() overwrites the same slots each time it runs. The title is
 * read when the class loads, while each button name is reread from the translation file on every
 * call.
 */
package me.bratefen.playermenus;

import java.util.ArrayList;
import java.util.List;

import me.bratefen.archivos.Translation;
import me.bratefen.utils.utiles;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class solucionesGUI {

	public static Inventory solucion = Bukkit.createInventory(null, 54, utiles.conversor(Translation.get().getString("GUI Names.Solutions GUI")));

	public static void solucionar() {

		ItemStack whitePane = new ItemStack(Material.WHITE_STAINED_GLASS_PANE);
		ItemMeta whitePaneMeta = whitePane.getItemMeta();
		whitePaneMeta.setDisplayName(" ");
		List<String> lore = new ArrayList<String>();
		whitePaneMeta.setLore(lore);
		whitePane.setItemMeta(whitePaneMeta);
		
		ItemStack grayPane = new ItemStack(Material.GRAY_STAINED_GLASS_PANE);
		ItemMeta grayPaneMeta = grayPane.getItemMeta();
		grayPaneMeta.setDisplayName(" ");
		List<String> grayLore = new ArrayList<String>();
		grayPaneMeta.setLore(grayLore);
		grayPane.setItemMeta(grayPaneMeta);
		
		for(int slot=0;slot<solucion.getSize();slot++) {
			// The eleven slots skipped here are exactly the ones given buttons below, so no slot
			// in the menu stays empty.
			if(slot==10 || slot==19 || slot==12 || slot==21 || slot==14 || slot==23 || slot==16 || slot==38 || slot==40 || slot==42 || slot==49) {
				continue;
			}else {
				// Slots 28 to 34 are the fourth row without its end slots 27 and 35, which stay
				// gray; this line splits the upper buttons from the lower ones.
				if(slot>=28 && slot<=34) {
					solucion.setItem(slot, whitePane);
				}else {
					solucion.setItem(slot, grayPane);
				}
			}
		}
		
		// The upper rows pair each action with its opposite in the slot nine below: ban at 10 over
		// pardon at 19, and freeze at 12 over unfreeze at 21.
		ItemStack ban = new ItemStack(Material.BARRIER);
		ItemMeta banMeta = ban.getItemMeta();
		banMeta.setDisplayName(utiles.conversor(Translation.get().getString("Solutions.Ban")));
		// Every button gets the same empty lore list, so none shows extra lines of text.
		banMeta.setLore(lore);
		ban.setItemMeta(banMeta);
		solucion.setItem(10, ban);
		
		ItemStack pardon = new ItemStack(Material.TOTEM_OF_UNDYING);
		ItemMeta pardonMeta = pardon.getItemMeta();
		pardonMeta.setDisplayName(utiles.conversor(Translation.get().getString("Solutions.Pardon")));
		pardonMeta.setLore(lore);
		pardon.setItemMeta(pardonMeta);
		solucion.setItem(19, pardon);
		
		ItemStack freeze = new ItemStack(Material.SNOWBALL);
		ItemMeta freezeMeta = freeze.getItemMeta();
		freezeMeta.setDisplayName(utiles.conversor(Translation.get().getString("Solutions.Freeze")));
		freezeMeta.setLore(lore);
		freeze.setItemMeta(freezeMeta);
		solucion.setItem(12, freeze);
		
		ItemStack unfreeze = new ItemStack(Material.MAGMA_CREAM);
		ItemMeta unfreezeMeta = unfreeze.getItemMeta();
		unfreezeMeta.setDisplayName(utiles.conversor(Translation.get().getString("Solutions.Unfreeze")));
		unfreezeMeta.setLore(lore);
		unfreeze.setItemMeta(unfreezeMeta);
		solucion.setItem(21, unfreeze);
		
		// Mute at 14 sits over kick at 23, and the button at 16 has no partner, so slot 25 under
		// it stays gray.
		ItemStack mute = new ItemStack(Material.NAME_TAG);
		ItemMeta muteMeta = mute.getItemMeta();
		muteMeta.setDisplayName(utiles.conversor(Translation.get().getString("Solutions.Mute/Unmute")));
		muteMeta.setLore(lore);
		mute.setItemMeta(muteMeta);
		solucion.setItem(14, mute);
		
		ItemStack kick = new ItemStack(Material.ELYTRA);
		ItemMeta kickMeta = kick.getItemMeta();
		kickMeta.setDisplayName(utiles.conversor(Translation.get().getString("Solutions.Kick")));
		kickMeta.setLore(lore);
		kick.setItemMeta(kickMeta);
		solucion.setItem(23, kick);
		
		// Below the separator, invsee, invisible and teleport take slots 38, 40 and 42, and
		// visible at 49 sits directly under invisible.
		ItemStack invsee = new ItemStack(Material.CHEST);
		ItemMeta invseeMeta = invsee.getItemMeta();
		invseeMeta.setDisplayName(utiles.conversor(Translation.get().getString("Solutions.Invsee")));
		invseeMeta.setLore(lore);
		invsee.setItemMeta(invseeMeta);
		solucion.setItem(38, invsee);
		
		ItemStack van = new ItemStack(Material.ENDER_PEARL);
		ItemMeta vanMeta = van.getItemMeta();
		vanMeta.setDisplayName(utiles.conversor(Translation.get().getString("Solutions.Invisible")));
		vanMeta.setLore(lore);
		van.setItemMeta(vanMeta);
		solucion.setItem(40, van);
		
		ItemStack tpto = new ItemStack(Material.COMPASS);
		ItemMeta tptoMeta = tpto.getItemMeta();
		tptoMeta.setDisplayName(utiles.conversor(Translation.get().getString("Solutions.Teleport")));
		tptoMeta.setLore(lore);
		tpto.setItemMeta(tptoMeta);
		solucion.setItem(42, tpto);
		
		ItemStack unvan = new ItemStack(Material.ENDER_EYE);
		ItemMeta unvanMeta = unvan.getItemMeta();
		unvanMeta.setDisplayName(utiles.conversor(Translation.get().getString("Solutions.Visible")));
		unvanMeta.setLore(lore);
		unvan.setItemMeta(unvanMeta);
		solucion.setItem(49, unvan);
		
		
		// Delete is built last but lands in slot 16, in the top button row.
		ItemStack delrep = new ItemStack(Material.WRITABLE_BOOK);
		ItemMeta delrepMeta = delrep.getItemMeta();
		delrepMeta.setDisplayName(utiles.conversor(Translation.get().getString("Solutions.Delete")));
		delrepMeta.setLore(lore);
		delrep.setItemMeta(delrepMeta);
		solucion.setItem(16, delrep);
		
	}
}
