// Stand-in for Spigot 1.8.8.
package org.bukkit.plugin;

public interface Plugin {
}
