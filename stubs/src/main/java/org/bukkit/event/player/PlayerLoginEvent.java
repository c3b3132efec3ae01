// Stand-in for Spigot 1.8.8.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Has no result here, so a listener cannot refuse the login with disallow as in Bukkit.
 */
public class PlayerLoginEvent extends PlayerEvent {
	public PlayerLoginEvent(Player player) {
		super(player);
	}
}
