/*
 * Saves and reads map spawn files, one YAML file per map name under the maps folder. setSpawn
 * writes the player's position and the map settings under the keys GameManager.register reads
 * back. getSpawn rebuilds only the location. Each method loads the file fresh, so no state is kept
 * between calls.
 */
package de.raldeza.knockout.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class SpawnManager {
	
	/**
	 * %s is replaced by the map name, so "arena" becomes plugins//KnockOut//Maps//arena.yml.
	 */
	private static String path = "plugins//KnockOut//Maps//%s.yml";
	
	public static void setSpawn(String name, Player p, int deathheight, boolean fastdeath, double spawnprotection, long duration){
		double x = p.getLocation().getX();
		double y = p.getLocation().getY();
		double z = p.getLocation().getZ();
		float yaw = p.getLocation().getYaw();
		float pitch = p.getLocation().getPitch();
		String worldname = p.getWorld().getName();
		File file = new File(String.format(path, name));
		// Loading first keeps any other keys already in the file; only the keys set below are
		// overwritten.
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
        cfg.set("x", x);
        cfg.set("y", y);
        cfg.set("z", z);
        cfg.set("yaw", yaw);
        cfg.set("pitch", pitch);
        cfg.set("world", worldname);
        // duration is saved as a long, while GameManager.register reads it back with getInt and
        // uses it as minutes.
        cfg.set("duration", duration);
        cfg.set("fastdeath", fastdeath);
        cfg.set("deathheight", deathheight);
        cfg.set("spawnprotection", spawnprotection);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static Location getSpawn(String name){
		File file = new File(String.format(path, name));
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		double x = cfg.getDouble("x");
		double y = cfg.getDouble("y");
		double z = cfg.getDouble("z");
		float yaw = (float) cfg.getDouble("yaw");
		float pitch = (float) cfg.getDouble("pitch");
		// The world is taken from Bukkit by name, so it must be loaded for the returned location
		// to hold a world.
		World worldname = Bukkit.getWorld(cfg.getString("world"));
		Location loc = new Location(worldname, x, y, z);
		loc.setYaw(yaw);
		loc.setPitch(pitch);
		return loc;
	}
	
	/**
	 * Loads the file and writes it straight back, which creates the file if it does not exist yet.
	 */
	public static void saveConfig(String name) {
		try {
			File file = new File(String.format(path, name));
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			cfg.save(file);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
	
	public static File getFile(String name){
		return new File(String.format(path, name));
	}
	
	/**
	 * Returns a fresh copy on each call. Edits stay in memory until they are saved to
	 * getFile(name).
	 */
	public static YamlConfiguration getCfg(String name){
		File file = new File(String.format(path, name));
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		return cfg;
	}
}
