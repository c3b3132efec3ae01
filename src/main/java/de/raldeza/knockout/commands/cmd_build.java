/*
 * Lets a player with the build permission toggle whether they may build: their UUID is added to or
 * removed from a shared static list, and they are told the new state.
 */
package de.raldeza.knockout.commands;

import de.raldeza.knockout.utils.GameManager;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmd_build implements CommandExecutor
{
	/**
	 * Static, so it is shared plugin-wide. Each UUID appears at most once, because it is only
	 * added after a contains check fails.
	 */
	public static ArrayList<UUID> build = new ArrayList<>();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd,String label, String[] args)
	{
		if (sender instanceof Player) 
		{
			Player p = (Player) sender;
			if (p.hasPermission("knockout.build")) 
			{
				if(!build.contains(p.getUniqueId()))
				{
				build.add(p.getUniqueId());
				p.sendMessage(GameManager.getPrefix() + "§aDu kannst nun bauen");
				}else
				{
					build.remove(p.getUniqueId());
					p.sendMessage(GameManager.getPrefix() + "§cDu kannst nicht mehr bauen");
				}
			} else 
			{
				p.sendMessage(GameManager.getPrefix() + "§cDu hast nicht genügend Rechte.");
			}
		}
		// Returning true in every case stops Bukkit from printing the command's usage text.
		// Non-player senders get no reply at all.
		return true;
	}
	

}
