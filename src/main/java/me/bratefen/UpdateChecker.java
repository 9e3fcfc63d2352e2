package me.bratefen;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import me.bratefen.archivos.Translation;
import me.bratefen.utils.utiles;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class UpdateChecker {

	private JavaPlugin plugin;
	private int resourceId;

	public UpdateChecker(JavaPlugin plugin, int resourceId) {
		this.plugin = plugin;
		this.resourceId = resourceId;
	}

	/**
	 * Asks the update service for the resource's latest version, off the main thread. The
	 * rmanager.updateurl property replaces the address that comes before the resource id.
	 */
	public void getVersion(final Consumer<String> consumer) {
		Bukkit.getScheduler().runTaskAsynchronously(this.plugin, () -> {
			String direccion = System.getProperty("rmanager.updateurl", "https://api.spigotmc.org/legacy/update.php?resource=");
			try (InputStream inputStream = new URL(direccion + this.resourceId).openStream(); Scanner scanner = new Scanner(inputStream)) {
				if (scanner.hasNext()) {
					consumer.accept(scanner.next());
				}
			} catch (IOException exception) {
				this.plugin.getLogger().info(utiles.conversor(Translation.get().getString("Update.NotLook")) + exception.getMessage());
			}
		});
	}
}
