/*
 * Gives static access to Reasons.yml through one shared archivo, so setup must run before get or
 * save.
 */
package me.bratefen.archivos;

import org.bukkit.configuration.file.FileConfiguration;

public class Reasons {

	private static archivo fichero = new archivo("Reasons.yml", "Files.ReasonsSaveFailed");

	public static void setup() {
		fichero.setup();
	}

	public static FileConfiguration get() {
		return fichero.get();
	}

	public static void save() {
		fichero.save();
	}
}
