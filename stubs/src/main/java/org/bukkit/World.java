// Stand-in for Spigot 1.8.8.
package org.bukkit;

public class World {
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Fixed at 0 64 0; Bukkit gives the world's spawn.
	 */
	public Location getSpawnLocation() {
		return new Location(this, 0, 64, 0);
	}
}
