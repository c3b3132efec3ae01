// Stand-in for Spigot 1.8.8: the server side of a player.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

public class EntityPlayer extends EntityHuman implements ICrafting {
	public final PlayerConnection playerConnection;
	private final Player player;
	private int containerCounter;

	/**
	 * Gets its connection here; Minecraft attaches one at login.
	 */
	public EntityPlayer(Player player) {
		this.player = player;
		playerConnection = new PlayerConnection(player);
	}

	public Player getBukkitEntity() {
		return player;
	}

	public int nextContainerCounter() {
		containerCounter = containerCounter % 100 + 1;
		return containerCounter;
	}
}
