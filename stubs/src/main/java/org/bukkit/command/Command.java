// Stand-in of the Bukkit API, written from what Report_Manager calls, for building and running it here.
package org.bukkit.command;

public abstract class Command {
}
