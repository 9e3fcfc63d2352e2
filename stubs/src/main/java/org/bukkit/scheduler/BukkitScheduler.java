// Stand-in of the Bukkit API, written from what Report_Manager calls, for building and running it here.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	/** Runs the task on a thread of its own, which does not keep the server up. */
	public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
		Thread thread = new Thread(task);
		thread.setDaemon(true);
		thread.start();
	}
}
