// Stand-in for Spigot 1.8.8.
package org.bukkit.command;

public class PluginCommand extends Command {
	private CommandExecutor executor;

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		// A null executor stays null here; Bukkit falls back to the owning plugin.
		this.executor = executor;
	}
}
