// Stand-in for Spigot 1.8.8: the player with its server-side handle.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
	public CraftPlayer(String name) {
		super(name);
	}

	public EntityPlayer getHandle() {
		return handle;
	}
}
