// Stand-in for Spigot 1.8.8: a configuration of dotted paths, with defaults, saved as YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Nested LinkedHashMaps stand in for Bukkit's section objects; lookups try data, then a separate
 * defaults tree.
 */
public class FileConfiguration {
	private static final String ITEM = "org.bukkit.inventory.ItemStack";
	Map<String, Object> data = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final YamlConfigurationOptions options = new YamlConfigurationOptions();

	/**
	 * A section comes back as a plain Map, where Bukkit gives a ConfigurationSection.
	 */
	public Object get(String path) {
		Object value = find(data, path);
		return value != null ? value : find(defaults, path);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		// A value that is not a number gives 0, where Bukkit falls back to a numeric default.
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public void set(String path, Object value) {
		put(data, path, value);
	}

	public void addDefault(String path, Object value) {
		put(defaults, path, value);
	}

	public YamlConfigurationOptions options() {
		return options;
	}

	public void save(File file) throws IOException {
		if (options.copyDefaults)
			copyDefaults(defaults, "");
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions dump = new DumperOptions();
		dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String header = options.header == null ? "" : "# " + options.header.replace("\n", "\n# ") + "\n";
		Files.write(file.toPath(), (header + new Yaml(dump).dump(toYaml(data))).getBytes(StandardCharsets.UTF_8));
	}

	@SuppressWarnings("unchecked")
	private void copyDefaults(Map<String, Object> from, String prefix) {
		for (Map.Entry<String, Object> e : from.entrySet()) {
			if (e.getValue() instanceof Map)
				copyDefaults((Map<String, Object>) e.getValue(), prefix + e.getKey() + ".");
			else if (find(data, prefix + e.getKey()) == null)
				set(prefix + e.getKey(), e.getValue());
		}
	}

	private static Object find(Object section, String path) {
		for (String key : path.split("\\.")) {
			if (!(section instanceof Map))
				return null;
			section = ((Map<?, ?>) section).get(key);
		}
		return section;
	}

	@SuppressWarnings("unchecked")
	private static void put(Map<String, Object> section, String path, Object value) {
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map))
				section.put(keys[i], new LinkedHashMap<String, Object>());
			section = (Map<String, Object>) section.get(keys[i]);
		}
		if (value == null)
			section.remove(keys[keys.length - 1]);
		else
			section.put(keys[keys.length - 1], value);
	}

	private static Object toYaml(Object value) {
		if (value instanceof ItemStack) {
			Map<String, Object> item = new LinkedHashMap<>();
			item.put("==", ITEM);
			item.putAll(((ItemStack) value).serialize());
			return item;
		}
		if (value instanceof Object[])
			value = Arrays.asList((Object[]) value);
		if (value instanceof Collection) {
			List<Object> list = new ArrayList<>();
			for (Object element : (Collection<?>) value)
				list.add(toYaml(element));
			return list;
		}
		if (value instanceof Map) {
			Map<Object, Object> map = new LinkedHashMap<>();
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet())
				map.put(e.getKey(), toYaml(e.getValue()));
			return map;
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	static Object fromYaml(Object value) {
		// Only ItemStack is rebuilt from its == key; Bukkit's ConfigurationSerialization rebuilds
		// every registered class.
		if (value instanceof Map && ITEM.equals(((Map<?, ?>) value).get("==")))
			return ItemStack.deserialize((Map<String, Object>) value);
		if (value instanceof List) {
			ArrayList<Object> list = new ArrayList<>();
			for (Object element : (List<?>) value)
				list.add(fromYaml(element));
			return list;
		}
		if (value instanceof Map) {
			Map<String, Object> map = new LinkedHashMap<>();
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet())
				map.put(String.valueOf(e.getKey()), fromYaml(e.getValue()));
			return map;
		}
		return value;
	}
}
