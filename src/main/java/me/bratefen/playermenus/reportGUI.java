/*
 * Builds a fresh 54-slot page of online-player heads, 45 per page, with navigation items in the
 * bottom corners; the page number is appended to the title.
 */
package me.bratefen.playermenus;

import me.bratefen.archivos.Translation;
import me.bratefen.utils.utiles;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class reportGUI {
	
	public static String titulo = utiles.conversor(Translation.get().getString("GUI Names.Players GUI")+" #");
	
	public static Inventory enlinea(Player player, int pagina) {
		
		int i = 1;
		
		Inventory online = Bukkit.createInventory(null, 54, titulo+pagina);
		// Page 2 gives primero 46 and ultimo 90.
		int primero = (45*(pagina-1))+1;
		int ultimo = 45*pagina;
		
		// i counts every online player so later pages skip the earlier ones
		for(Player target : Bukkit.getOnlinePlayers()) {
			if(i>=primero && i<=ultimo) {
				// addItem fills the first empty slot, so heads take slots 0 to 44 before the
				// controls are placed.
				online.addItem(constructor.head(target));
			}
			i++;
		}
		
		online.setItem(53, constructor.forward(player));
		online.setItem(45, constructor.back(player));

		return online;
		
	}
	
}
