/*
 * Builds a 54-slot page listing unsolved reports from the reports file, 45 per page, with forward
 * and back items at slots 53 and 45. Each key under Reports is a reported name, and its Reason,
 * Submmited by, Time and Reports values become one item.
 */
package me.bratefen.playermenus;

import me.bratefen.archivos.Reports;
import me.bratefen.archivos.Translation;
import me.bratefen.utils.utiles;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class reportsGUI {
	
	public static String titulo = utiles.conversor(Translation.get().getString("GUI Names.Reports GUI")+" #");

	public static Inventory reportes(Player player,int pagina) {
		
		int i = 1;
		
		Inventory invreportes = Bukkit.createInventory(null, 54, titulo+pagina);
		int primero = (45*(pagina-1))+1;
		int ultimo = 45*pagina;
		
		String name;
        String reason;
        String whosubmmited;
        String time;
        int reports;
		// This is null when the file has no Reports section; rmanager checks for that before
		// calling.
		ConfigurationSection sec = Reports.get().getConfigurationSection("Reports");
		// i counts every unsolved report so later pages skip the earlier ones
		for(String key : sec.getKeys(false)) {
			name = key;
			reason = Reports.get().getString("Reports."+key+".Reason");
			// Solved entries are skipped before i is incremented, so they take no place on any
			// page.
			if("Solved".equalsIgnoreCase(reason)) {
				continue;
			}
			if(i>=primero && i<=ultimo) {
				whosubmmited = Reports.get().getString("Reports."+key+".Submmited by");
				time = Reports.get().getString("Reports."+key+".Time");
				// getInt gives 0 when the count is missing.
				reports = Reports.get().getInt("Reports."+key+".Reports");
				invreportes.addItem(constructor.somereport(name, reason, whosubmmited, time, reports));
			}
			i++;
		}
		invreportes.setItem(53, constructor.forward(player));
		invreportes.setItem(45, constructor.back(player));
		return invreportes;
	}
}
