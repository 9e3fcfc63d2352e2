// Stand-in of a Bukkit server, the host that runs Report_Manager here: it loads each jar in
// plugins/, enables it, then reads console lines from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	final Map<String, Player> players = new LinkedHashMap<>();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println(message);
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};
	private final PluginManager pluginManager = new PluginManager();

	public Server(File pluginsFolder) throws Exception {
		Bukkit.server = this;
		File[] jars = pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			pluginManager.getPlugins().add(JavaPlugin.load(jar));
		}
		// Plug-ins are enabled in the order listFiles returns their jars. A Bukkit server would
		// instead order them by their declared dependencies.
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			System.out.println("[server] Enabling " + plugin.getDescription().getName() + " v" + plugin.getDescription().getVersion());
			plugin.onEnable();
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Runs one console line; false after stop. An error is printed, as a server logs it. */
	public boolean line(String line) {
		String[] words = line.trim().split(" +");
		try {
			switch (words[0]) {
			case "join":
				players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length)));
				break;
			case "quit":
				players.remove(words[1]);
				break;
			case "click":
			case "drag":
				act(player(words[1]), words);
				break;
			case "show":
				show(player(words[1]));
				break;
			case "stop":
				for (JavaPlugin plugin : pluginManager.getPlugins()) {
					plugin.onDisable();
				}
				return false;
			default:
				if (words.length > 1 && words[1].startsWith("/")) {
					Bukkit.dispatchCommand(player(words[0]), line.substring(line.indexOf('/') + 1));
				} else if (!line.trim().isEmpty()) {
					Bukkit.dispatchCommand(console, line.trim());
				}
			}
		} catch (Exception e) {
			System.out.println("[server] " + e);
		}
		return true;
	}

	private Player player(String name) {
		if (!players.containsKey(name)) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return players.get(name);
	}

	/** A click or a drag on a slot of the player's open view; a click left uncancelled takes the item. */
	private void act(Player player, String[] words) {
		InventoryView view = player.getOpenInventory();
		if (view == null) {
			throw new IllegalArgumentException(player.getName() + " has no inventory open");
		}
		int slot = Integer.parseInt(words[2]);
		boolean right = words.length > 3 && words[3].equals("right");
		InventoryEvent event = words[0].equals("drag") ? new InventoryDragEvent(view) : new InventoryClickEvent(view, slot, right ? ClickType.RIGHT : ClickType.LEFT);
		pluginManager.callEvent(event);
		// Any uncancelled click, left or right, empties the whole clicked slot here, and an
		// uncancelled drag changes no slot. On a Bukkit server, a right click picks up only half
		// the stack and a drag places the dragged items.
		if (!event.isCancelled() && event instanceof InventoryClickEvent) {
			((InventoryClickEvent) event).getClickedInventory().setItem(((InventoryClickEvent) event).getSlot(), null);
		}
		System.out.println("[" + player.getName() + "] " + words[0] + " " + slot + (event.isCancelled() ? " cancelled" : " not cancelled"));
	}

	private void show(Player player) {
		InventoryView view = player.getOpenInventory();
		System.out.println("[" + player.getName() + "] open inventory: " + (view == null ? "none" : view.getTitle()));
		for (int slot = 0; view != null && slot < view.getTopInventory().getSize(); slot++) {
			ItemStack item = view.getTopInventory().getItem(slot);
			if (item != null) {
				System.out.println("  " + slot + " " + item.getType() + " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore());
			}
		}
		List<Object> effects = new ArrayList<>();
		for (PotionEffect effect : player.getActivePotionEffects()) {
			effects.add(effect.getType());
		}
		List<String> hiders = new ArrayList<>();
		for (Player other : players.values()) {
			if (!other.canSee(player)) {
				hiders.add(other.getName());
			}
		}
		System.out.println("  walk speed " + player.getWalkSpeed() + ", effects " + effects + ", not seen by " + hiders);
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while ((line = in.readLine()) != null && server.line(line)) {
		}
	}
}
