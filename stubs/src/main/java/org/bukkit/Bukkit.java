// Stand-in for Spigot 1.8.8.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static ConsoleCommandSender getConsoleSender() {
		return server.console;
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	public static ScoreboardManager getScoreboardManager() {
		return server.scoreboardManager;
	}

	public static World getWorld(String name) {
		// Matches the name exactly; CraftBukkit ignores case.
		return server.worlds.get(name);
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.players.values();
	}

	/**
	 * Sends to all players without Bukkit's permission check.
	 */
	public static int broadcastMessage(String message) {
		for (Player p : server.players.values())
			p.sendMessage(message);
		server.console.sendMessage(message);
		return server.players.size();
	}
}
