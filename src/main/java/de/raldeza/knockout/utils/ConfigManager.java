/*
 * Holds the plugin's settings from plugins/KnockOut/config.yml. Construction writes any missing
 * defaults to the file, then load() copies the values into public fields, turning '&' colour codes
 * into section-sign codes. In "mysql" stats mode load() also builds a new MySQL object in
 * Main.mysql. reload() rereads the file and pushes the prefix to GameManager, and createDefaultKit
 * seeds the Kits folder with one kit when it holds no files.
 */
package de.raldeza.knockout.utils;

import de.raldeza.knockout.main.Main;
import de.raldeza.knockout.utils.kit.KitManager;
import de.raldeza.knockout.utils.mysql.MySQL;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.Inventory;

public class ConfigManager 
{
	public File config = new File("plugins//KnockOut", "config.yml");
	/**
	 * Loaded when the object is created, before the constructor body adds defaults; a missing file
	 * yields an empty configuration.
	 */
	public YamlConfiguration cfg = YamlConfiguration.loadConfiguration(config);
	public String prefix;
	public String scoreboard;
	public String stats;
	public boolean bungeecord;
	public boolean autorespawn;
	public ConfigManager()
	{
		cfg.options().header("Stats-mode: 'config', 'mysql' or 'off'\nPlugin by Kestrel Works");
		cfg.addDefault("prefix", "&9KnockOut &7| &r");
		cfg.addDefault("scoreboard_name", "&bmcserver.example &8| &9KnockOut");
		cfg.addDefault("stats", "mysql");
		cfg.addDefault("bungeecord", true);
		cfg.addDefault("autorespawn", true);
		cfg.addDefault("mysql.host", "host");
		cfg.addDefault("mysql.database", "database");
		cfg.addDefault("mysql.user", "user");
		cfg.addDefault("mysql.password", "passwort");
		cfg.addDefault("mysql.port", 3306);
		// With copyDefaults on, keys absent from the file are filled from the defaults when saved,
		// while values already in the file are kept.
		cfg.options().copyDefaults(true);
		this.saveConfig();
		this.load();
	}
	public void reload()
	{
		// Reads config.yml from disk again and hands the new prefix to GameManager.
		cfg = YamlConfiguration.loadConfiguration(config);
		this.load();
		GameManager.setPrefix(prefix);
		GameManager.register();
	}
	public void load()
	{
		// Example: "&9KnockOut &7| &r" becomes "§9KnockOut §7| §r".
		this.prefix = ChatColor.translateAlternateColorCodes('&', cfg.getString("prefix"));
		this.scoreboard = ChatColor.translateAlternateColorCodes('&', cfg.getString("scoreboard_name"));
		this.stats = cfg.getString("stats");
		this.bungeecord = cfg.getBoolean("bungeecord");
		this.autorespawn = cfg.getBoolean("autorespawn");
		// Case is ignored, as by every reader of the mode; other modes leave Main.mysql as it was.
		if (stats.equalsIgnoreCase("mysql")) {
		// Arguments go in the order password, database, user, port, host, and each load in mysql
		// mode replaces the previous object.
		Main.mysql = new MySQL(cfg.getString("mysql.password"),
				cfg.getString("mysql.database"),
				cfg.getString("mysql.user"),
				cfg.getInt("mysql.port"),
				cfg.getString("mysql.host"));
		}
	}
	
	public static void createDefaultKit()
	{
		// Runs only when the folder contains no files: a 36-slot inventory with a
		// knockback-enchanted stick in slot 0 is saved as the kit "Knockback".
		if (new File("plugins//KnockOut//Kits").listFiles().length <= 0) {
		Inventory inv = Bukkit.getServer().createInventory(null, 36);
		inv.setItem(0, ItemCreator.createItem(Material.STICK, 1, "§5KnockOut", Enchantment.KNOCKBACK));
		KitManager.createKit("Knockback", 10L, inv);
		}
	}
	public void saveConfig()
	{
		try {
			cfg.save(config);
		} catch (IOException e) {
		}
	}
	public File getConfig() {
		return config;
	}

	/**
	 * Only changes the target file: cfg keeps the old contents until reload() reads the new file,
	 * and saveConfig writes to the new one.
	 */
	public void setConfig(File config) {
		this.config = config;
	}

	public YamlConfiguration getCfg() {
		return cfg;
	}

	public void setCfg(YamlConfiguration cfg) {
		this.cfg = cfg;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getStats() {
		return stats;
	}

	public void setStats(String stats) {
		this.stats = stats;
	}
}
