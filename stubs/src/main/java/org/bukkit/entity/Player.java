// Stand-in of the Bukkit API, written from what Report_Manager calls, for building and running it here.
package org.bukkit.entity;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** An online player: what it is sent is printed with its name. */
public class Player implements CommandSender {
	private final String name;
	private final Collection<String> permissions;
	private final Inventory inventory;
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private final Set<Player> hidden = new HashSet<>();
	private float walkSpeed = 0.2f;
	private InventoryView view;

	public Player(String name, Collection<String> permissions) {
		this.name = name;
		this.permissions = permissions;
		this.inventory = new Inventory(36, name);
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	/**
	 * Only the names passed to the constructor count here; Bukkit also grants operators and
	 * permission defaults.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/** The inventory becomes this player's open view, and listeners hear of it. */
	public void openInventory(Inventory inventory) {
		view = new InventoryView(this, inventory);
		Bukkit.getServer().getPluginManager().callEvent(new InventoryOpenEvent(view));
	}

	public void closeInventory() {
		view = null;
	}

	/**
	 * Gives null here before any inventory is opened and after closeInventory, whereas Bukkit
	 * always gives a view, the player's own one when nothing else is open.
	 */
	public InventoryView getOpenInventory() {
		return view;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public float getWalkSpeed() {
		return walkSpeed;
	}

	public void setWalkSpeed(float value) {
		walkSpeed = value;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return effects.values();
	}

	public void hidePlayer(JavaPlugin plugin, Player player) {
		hidden.add(player);
	}

	public void showPlayer(JavaPlugin plugin, Player player) {
		hidden.remove(player);
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}
}
