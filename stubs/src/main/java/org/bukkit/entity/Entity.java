// Stand-in for Spigot 1.8.8.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

public interface Entity {
	Location getLocation();

	UUID getUniqueId();
}
