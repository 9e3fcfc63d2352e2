// Stand-in of the Bukkit API, written from what Report_Manager calls, for building and running it here.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	boolean copyDefaults;

	public FileConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}
}
