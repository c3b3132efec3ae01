/*
 * Sends a player their own stats through DeathManager.returnStats; any other sender, such as the
 * console, gets an error message instead.
 */
package de.raldeza.knockout.commands;

import de.raldeza.knockout.utils.DeathManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmd_stats implements CommandExecutor
{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if (sender instanceof Player) 
		{
			DeathManager.returnStats((Player) sender);
		} else 
		{
			sender.sendMessage("Error: Nur Spieler können diesen Befehl ausfuehren.");
		}
		// Returning true in both branches means Bukkit never prints the command's usage text.
		return true;
	}

}
