// Stand-in for Spigot 1.8.8.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {
	private String owner;

	public String getOwner() {
		return owner;
	}

	/**
	 * Always true here; Bukkit gives false for a name over 16 characters.
	 */
	public boolean setOwner(String owner) {
		this.owner = owner;
		return true;
	}
}
