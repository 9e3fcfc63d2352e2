// Stand-in of the Bukkit API, written from what Report_Manager calls, for building and running it here.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Logger logger = Logger.getAnonymousLogger();
	private PluginDescriptionFile description;
	private File dataFolder;
	private FileConfiguration config;

	/** Loads a plug-in jar as a server does: plugin.yml gives its name, main class, version and commands. */
	public static JavaPlugin load(File jar) throws Exception {
		Map<String, Object> yml;
		try (JarFile file = new JarFile(jar); InputStream in = file.getInputStream(file.getEntry("plugin.yml"))) {
			yml = new Yaml().load(in);
		}
		ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, JavaPlugin.class.getClassLoader());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		final String name = (String) yml.get("name");
		plugin.description = new PluginDescriptionFile(name, String.valueOf(yml.get("version")));
		plugin.dataFolder = new File(jar.getParentFile(), name);
		// A plugin.yml with no commands section fails here, while a server accepts it.
		for (Object command : ((Map<?, ?>) yml.get("commands")).keySet()) {
			plugin.commands.put(command.toString(), new PluginCommand());
		}
		plugin.logger.setUseParentHandlers(false);
		plugin.logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				System.out.println("[" + name + "] " + record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		return plugin;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public Logger getLogger() {
		return logger;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public void reloadConfig() {
		File file = new File(dataFolder, "config.yml");
		// When config.yml is absent, this stub keeps the old config, null at first, whereas Bukkit
		// loads an empty one; the stub also adds no defaults from the jar's own config.yml.
		if (file.exists()) {
			config = YamlConfiguration.loadConfiguration(file);
		}
	}
}
