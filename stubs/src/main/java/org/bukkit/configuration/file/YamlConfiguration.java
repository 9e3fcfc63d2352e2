// Stand-in of the Bukkit API, written from what Report_Manager calls, for building and running it here.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** A fresh configuration holding the file's values and no defaults; empty when the file can't be read. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (InputStream in = new FileInputStream(file)) {
			Object loaded = new Yaml().load(in);
			if (loaded instanceof Map) {
				merge(config.values, (Map<?, ?>) loaded);
			}
		} catch (IOException e) {
			System.out.println("Cannot load " + file + ": " + e.getMessage());
		}
		return config;
	}
}
