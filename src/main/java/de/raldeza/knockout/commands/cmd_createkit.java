/*
 * Opens a 27-slot chest menu for creating a kit. The command resets the static duration to 10 and
 * picks a random kit name, then openInventory builds the menu from those static fields. The fields
 * must be set before openInventory runs, because the item texts are read when the menu is built.
 * Being static, the values are shared by every player who uses the command.
 */
package de.raldeza.knockout.commands;

import de.raldeza.knockout.utils.GameManager;
import de.raldeza.knockout.utils.ItemCreator;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class cmd_createkit implements CommandExecutor
{
	
	/**
	 * Pool of default kit names; nextInt(list.length) returns 0 to 28, so any of the 29 entries
	 * can be picked.
	 */
	private String[] list = new String[]
	{ 
			"Emma","Olivia","Ava","Isabella","Sophia","Mia","Amelia","Charlotte","Abigail","Emily","Liam","Noah","Elijah","Logan","Mason","James",
			"Aiden","Ethan","Lucas","Jacob","Michael","Matthew","Benjamin","Alexander","William","Daniel","Oliver","Carter","Sebastian"
	};

	@Override
	public boolean onCommand(CommandSender sender, Command cmd,String label, String[] args)
	{
			if (sender instanceof Player) 
			{
				Player p = (Player) sender;
				if (p.hasPermission("knockout.createkit")) 
				{
					// Any argument at all gets the usage message instead of the menu.
					if(args.length == 0)
					{
						duration = 10;
						kitname = list[new Random().nextInt(list.length)];
						openInventory(p);
					}
					
					else
					{
						p.sendMessage(GameManager.getPrefix() + "§7Verwendung: §e/createkit");
					}
				} 
				else 
				{
					p.sendMessage(GameManager.getPrefix() + "§cDu hast nicht genügend Rechte. §7" + "/createkit");
				}
			} else 
			{
				sender.sendMessage("Error: Nur Spieler können diesen Befehl ausfuehren.");
			}
		return true;
	}
	
	public static int duration = 10;
	public static String kitname = "";
	
	public static void openInventory(Player p)
	{
		Inventory inv = Bukkit.getServer().createInventory(null, 3*9, "§cCreate Kit");
		
		// Panes fill all 27 slots first. The three items then overwrite slots 10, 13 and 16, the
		// second, fifth and eighth slots of the middle row.
		for(int i = 0; i<inv.getSize(); i++)
		{
			inv.setItem(i, ItemCreator.createItem(Material.STAINED_GLASS_PANE, 1, "§8/",7));
		}
		
		inv.setItem(10, ItemCreator.createItem(Material.APPLE, 1, "§7Kitname: §c" + kitname));
		inv.setItem(13, ItemCreator.createItem(Material.ANVIL, 1, "§7CREATE", new String[] {"§7Kitname: §c" + kitname,"§7Duration: §c" + duration + "m"}));
		inv.setItem(16, ItemCreator.createItem(Material.WATCH, 1, "§7Duration: §c" + duration + "m"));
		
		p.openInventory(inv);
		
	}
}
