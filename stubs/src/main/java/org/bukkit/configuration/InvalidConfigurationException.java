// Stand-in of the Bukkit API, written from what Report_Manager calls, for building and running it here.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {
	public InvalidConfigurationException(String message) {
		super(message);
	}
}
