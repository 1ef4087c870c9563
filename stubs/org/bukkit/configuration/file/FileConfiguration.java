/*
 * Unlike Bukkit's, getBoolean consults no defaults section, so a missing or non-boolean value
 * gives false.
 */
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's FileConfiguration: a YAML tree read by dotted paths. */
public class FileConfiguration {
	private final Map<String, Object> root;

	@SuppressWarnings("unchecked")
	public FileConfiguration(InputStream in) {
		root = (Map<String, Object>) new Yaml().load(in);
	}

	@SuppressWarnings("unchecked")
	public boolean getBoolean(String path) {
		Object node = root;
		for (String key : path.split("\\.")) {
			node = node instanceof Map ? ((Map<String, Object>) node).get(key) : null;
		}
		return Boolean.TRUE.equals(node);
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> node = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(node.get(keys[i]) instanceof Map)) {
				node.put(keys[i], new LinkedHashMap<String, Object>());
			}
			node = (Map<String, Object>) node.get(keys[i]);
		}
		node.put(keys[keys.length - 1], value);
	}
}
