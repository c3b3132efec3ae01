// Stand-in for Spigot 1.8.8.
package org.bukkit.inventory;

public interface InventoryHolder {
}
