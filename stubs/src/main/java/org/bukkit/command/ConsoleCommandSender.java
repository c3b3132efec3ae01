// Stand-in for Spigot 1.8.8.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class ConsoleCommandSender implements CommandSender {
	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print(message);
	}

	@Override
	public boolean hasPermission(String name) {
		// Always true in this stub; in Bukkit the console is still denied a permission whose
		// default is false.
		return true;
	}
}
