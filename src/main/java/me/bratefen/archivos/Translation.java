/*
 * Gives static access to Translation.yml through one archivo; setup must run first, and archivo
 * reads its save-failure messages from this same file.
 */
package me.bratefen.archivos;

import org.bukkit.configuration.file.FileConfiguration;

public class Translation {

	private static archivo fichero = new archivo("Translation.yml", "Files.TranslationSaveFailed");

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
