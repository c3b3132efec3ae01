// Stand-in for Spigot 1.8.8.
package org.bukkit;

public enum Sound {
	BAT_LOOP, CHICKEN_HURT, ENDERMAN_TELEPORT, LEVEL_UP, WITHER_HURT
}
