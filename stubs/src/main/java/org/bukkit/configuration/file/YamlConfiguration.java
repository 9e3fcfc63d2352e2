// Stand-in of the Bukkit API, written from what Report_Manager calls, for building and running it here.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;

public class YamlConfiguration extends FileConfiguration {

	/** A fresh configuration holding the file's values and no defaults; empty when the file can't be read. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(file);
		} catch (IOException | InvalidConfigurationException e) {
			System.out.println("Cannot load " + file + ": " + e.getMessage());
		}
		return config;
	}
}
