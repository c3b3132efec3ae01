// Stand-in for Spigot 1.8.8.
package org.bukkit.configuration.file;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Bukkit;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	/** A missing file gives an empty configuration; a broken one is logged and gives one too. */
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.isFile()) {
			try {
				Object root = fromYaml(new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
				if (root instanceof Map)
					config.data = (Map<String, Object>) root;
			} catch (Exception e) {
				Bukkit.getServer().error("Cannot load " + file, e);
			}
		}
		return config;
	}
}
