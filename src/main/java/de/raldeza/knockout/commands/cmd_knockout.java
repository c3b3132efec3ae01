/*
 * Handles the admin command for any sender with the knockout permission, console included. No
 * arguments, or an unknown single argument, prints help. The argument "reload" calls reload on the
 * plugin's config manager and confirms it.
 */
package de.raldeza.knockout.commands;

import de.raldeza.knockout.main.Main;
import de.raldeza.knockout.utils.GameManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class cmd_knockout implements CommandExecutor
{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(sender.hasPermission("knockout.knockout"))
		{
			// With two or more arguments neither branch runs, so a permitted sender gets no reply.
			if(args.length == 0)
				{
					sendHelp(sender);
				}
				else if(args.length == 1)
				{
					// The match ignores case, so "RELOAD" also triggers a reload.
					if(args[0].equalsIgnoreCase("reload"))
					{
						Main.getInstance().cmanager.reload();
						sender.sendMessage(GameManager.getPrefix() + "§cKnockout wurde neu geladen.");
					}
					else
					{
						sendHelp(sender);
					}
				}
		}
		else
		{
			sender.sendMessage(GameManager.getPrefix() + "§cDu hast nicht genügend Rechte.");
		}
		return true;
	}
	
	private void sendHelp(CommandSender sender)
	{
		sender.sendMessage(GameManager.getPrefix() + "§7➟ Verwendung: §c/knockout");
		sender.sendMessage("§7➟ §e/knockout reload");
	}

}
