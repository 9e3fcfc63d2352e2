// Stand-in of the Bukkit API, written from what Report_Manager calls, for building and running it here.
package org.bukkit.configuration;

import java.util.Set;

public interface ConfigurationSection {
	Set<String> getKeys(boolean deep);
}
