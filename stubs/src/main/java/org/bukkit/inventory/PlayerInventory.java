// Stand-in for Spigot 1.8.8.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory extends Inventory {
	private ItemStack[] armor = new ItemStack[4];

	public PlayerInventory() {
		super(36, "container.inventory");
	}

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	public void setArmorContents(ItemStack[] items) {
		// Stores the passed stacks themselves, while CraftBukkit stores copies of them.
		armor = Arrays.copyOf(items, 4);
	}

	public ItemStack getBoots() {
		return armor[0];
	}

	public ItemStack getLeggings() {
		return armor[1];
	}

	public ItemStack getChestplate() {
		return armor[2];
	}

	public ItemStack getHelmet() {
		return armor[3];
	}
}
