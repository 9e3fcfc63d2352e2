package me.bratefen.archivos;

import java.io.File;
import java.io.IOException;

import me.bratefen.utils.utiles;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One YAML file in the plug-in's data folder, kept for Translation, Reports and Reasons.
 */
public class archivo {

	private String nombre;
	private String fallo;
	private File ruta;
	private FileConfiguration config;

	public archivo(String nombre, String fallo) {
		this.nombre = nombre;
		this.fallo = fallo;
	}

	public void setup() {
		ruta = new File(Bukkit.getServer().getPluginManager().getPlugin("Report_Manager").getDataFolder(), nombre);
		if(!ruta.exists()) {
			ruta.getParentFile().mkdirs();
			try {
				ruta.createNewFile();
			}catch(IOException e) {
				System.out.println(e.getMessage());
			}
		}
		config = new YamlConfiguration();
		reload();
	}

	public FileConfiguration get() {
		return config;
	}

	public void save() {
		try {
			config.save(ruta);
		}catch(IOException e) {
			System.out.println(utiles.conversor(Translation.get().getString(fallo)));
		}
	}

	/**
	 * Loads the file into the same configuration, so the defaults and options set since setup stay.
	 */
	public void reload() {
		try {
			config.load(ruta);
		}catch(IOException | InvalidConfigurationException e) {
			System.out.println(e.getMessage());
		}
	}
}
