// Stand-in for Spigot 1.8.8.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private final String name;
	private ItemStack[] items;

	public Inventory(int size, String name) {
		this.name = name;
		items = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	/** The given items fill the first slots; the rest are emptied. */
	public void setContents(ItemStack[] contents) {
		// Longer arrays are cut silently here; Spigot throws IllegalArgumentException.
		items = Arrays.copyOf(contents, items.length);
	}
}
