// Stand-in of the Bukkit API, written from what Report_Manager calls, for building and running it here.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * Values and defaults are two trees of maps, a path's keys being split at each dot. A value hides
 * the default at its path; with copyDefaults, getKeys and save also show the defaults.
 */
@SuppressWarnings("unchecked")
public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfigurationOptions options() {
		return options;
	}

	public void addDefault(String path, Object value) {
		put(defaults, path, value);
	}

	/** A null value removes the value at the path; the default stays. */
	public void set(String path, Object value) {
		put(values, path, value);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null || value instanceof Map ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public ConfigurationSection getConfigurationSection(final String path) {
		if (!(find(values, path) instanceof Map) && !(find(defaults, path) instanceof Map)) {
			return null;
		}
		return deep -> {
			Object section = find(shown(), path);
			return section instanceof Map ? new LinkedHashSet<>(((Map<String, Object>) section).keySet()) : Collections.<String>emptySet();
		};
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions style = new DumperOptions();
		style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(style).dump(shown(), out);
		}
	}

	/** The file's values replace those held; the defaults and options stay. */
	public void load(File file) throws IOException, InvalidConfigurationException {
		try (InputStream in = new FileInputStream(file)) {
			Object loaded = new Yaml().load(in);
			values.clear();
			if (loaded instanceof Map) {
				merge(values, (Map<?, ?>) loaded);
			}
		} catch (YAMLException e) {
			throw new InvalidConfigurationException(e.getMessage());
		}
	}

	private Object get(String path) {
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	private Map<String, Object> shown() {
		Map<String, Object> all = new LinkedHashMap<>();
		if (options.copyDefaults) {
			merge(all, defaults);
		}
		merge(all, values);
		return all;
	}

	/** Copies from into into, key by key, with fresh maps, so that neither tree is shared. */
	private static void merge(Map<String, Object> into, Map<?, ?> from) {
		for (Map.Entry<?, ?> entry : from.entrySet()) {
			String key = String.valueOf(entry.getKey());
			if (entry.getValue() instanceof Map) {
				Object old = into.get(key);
				Map<String, Object> section = old instanceof Map ? (Map<String, Object>) old : new LinkedHashMap<String, Object>();
				merge(section, (Map<?, ?>) entry.getValue());
				into.put(key, section);
			} else {
				into.put(key, entry.getValue());
			}
		}
	}

	private static Object find(Map<String, Object> tree, String path) {
		Object node = tree;
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map)) {
				return null;
			}
			node = ((Map<?, ?>) node).get(key);
		}
		return node;
	}

	private static void put(Map<String, Object> tree, String path, Object value) {
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = tree.get(keys[i]);
			if (!(next instanceof Map)) {
				if (value == null) {
					return;
				}
				next = new LinkedHashMap<String, Object>();
				tree.put(keys[i], next);
			}
			tree = (Map<String, Object>) next;
		}
		if (value == null) {
			tree.remove(keys[keys.length - 1]);
		} else {
			tree.put(keys[keys.length - 1], value);
		}
	}
}
