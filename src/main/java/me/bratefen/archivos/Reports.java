/*
 * Gives static access to Reports.yml through one shared archivo; setup must run first, then get,
 * save and reload use that configuration.
 */
package me.bratefen.archivos;

import org.bukkit.configuration.file.FileConfiguration;

public class Reports {

	private static archivo fichero = new archivo("Reports.yml", "Files.ReportsSaveFailed");

	public static void setup() {
		fichero.setup();
	}

	public static FileConfiguration get() {
		return fichero.get();
	}

	public static void save() {
		fichero.save();
	}

	public static void reload() {
		fichero.reload();
	}
}
