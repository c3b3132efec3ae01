/*
 * Shows players with the forcekit permission a 36-slot menu of GameManager's kits, 27 per page,
 * starting on page 1. openInventory takes any page number and puts it in the title. The bottom row
 * holds filler panes plus back and next heads, each coloured by whether that direction exists.
 */
package de.raldeza.knockout.commands;

import de.raldeza.knockout.utils.GameManager;
import de.raldeza.knockout.utils.ItemCreator;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class cmd_forcekit implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,String[] args)
	{
		if(sender instanceof Player)
		{
			Player p = (Player) sender;
			if(p.hasPermission("knockout.forcekit"))
			{
				openInventory(p, 1);
			}
			else
			{
				p.sendMessage(GameManager.getPrefix() + "§cDu hast nicht genügend Rechte. §7");
			}
		}
		else
		{
			sender.sendMessage("Error: Nur Spieler können diesen Befehl ausfuehren.");
		}
		return true;
	}
	
	public static void openInventory(Player p, int page)
	{
		// Integer division, for example 27 kits give 0 and 30 kits give 1.
		int pages = (GameManager.getKits().size()-1)/27;
		Inventory inv = Bukkit.getServer().createInventory(null, 4*9, "§eKits §7" + page);
		
		// Index of the first kit on this page, so page 2 starts at 27 and lists kits 27 to 53,
		// stopping early at the end of the list.
		int c = (page-1) *27;
		int slot = 0;
		for(int i = c; i<c + 27 && i<GameManager.getKits().size(); i++)
		{
			inv.setItem(slot,ItemCreator.createItem(Material.PAPER, 1, GameManager.getKits().get(i).getKitname()));
			slot++;
		}
		
		// Slots 27 to 33 get panes; 34 and 35 are left for the arrow heads.
		for(int i = 27; i<34; i++)
		{
			inv.setItem(i, ItemCreator.createItem(Material.STAINED_GLASS_PANE, 1, "§8/",7));
		}
		
		// Back is highlighted only when more than one page exists and this is not page 1. Next
		// turns grey only when page-1 equals the last zero-based page index.
		inv.setItem(34,ItemCreator.createHead((pages != 0 && page!= 1) ? "§aZurück" : "§7Zurück" , "MHF_ArrowLeft"));
		inv.setItem(35,ItemCreator.createHead((page-1 == pages) ? "§7Weiter" : "§aWeiter" , "MHF_ArrowRight"));
		
		p.openInventory(inv);
	}
}
