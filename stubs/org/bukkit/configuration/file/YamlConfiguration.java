// Stand-in for the Bukkit API (no registry serves it): only the members this plug-in and the stand-in server use.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/**
	 * A missing or unreadable file gives an empty configuration.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		if (!file.isFile()) {
			return new YamlConfiguration();
		}
		try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
			return loadConfiguration(reader);
		} catch (IOException e) {
			e.printStackTrace();
			return new YamlConfiguration();
		}
	}

	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration cfg = new YamlConfiguration();
		// Malformed YAML throws an unchecked exception here. Bukkit instead logs the error and
		// returns an empty configuration.
		Object loaded = new Yaml().load(reader);
		if (loaded instanceof Map) {
			for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) loaded).entrySet()) {
				// Only top-level keys are copied, so nested maps stay plain maps. Bukkit turns
				// them into sections.
				cfg.root.put(String.valueOf(entry.getKey()), entry.getValue());
			}
		}
		return cfg;
	}

	@Override
	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return root.isEmpty() ? "" : new Yaml(options).dump(new LinkedHashMap<>(root));
	}
}
