/*
 * Opens a 27-slot map-setup menu for players with the setarena permission. The command takes the
 * map name from the player's current world and resets duration, fast death and death height to
 * their defaults. It then calls openInventory, which draws every item's text from these static
 * fields, shared by all players.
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

public class cmd_createmap implements CommandExecutor
{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd,String label, String[] args)
	{
		if (sender instanceof Player) 
		{
			Player p = (Player) sender;
			if (p.hasPermission("knockout.setarena")) 
			{
				mapname = p.getLocation().getWorld().getName();
				duration = 10;
				fastdeath = true;
				deathheight = 11;
				openInventory(p);
			} else 
			{
				p.sendMessage(GameManager.getPrefix() + "§cDu hast nicht genügend Rechte. §7" + "/createmap");
			}
		} else 
		{
			sender.sendMessage("Error: Nur Spieler können diesen Befehl ausführen.");
		}
		return true;
	}
	
	public static int duration = 10;
	public static String mapname = "";
	public static boolean fastdeath = true;
	public static int deathheight = 11;
	/**
	 * The command never resets this field, so it keeps whatever value it last held between uses.
	 */
	public static double spawnprotection_radius = 20;
	
	public static void openInventory(Player p)
	{
		Inventory inv = Bukkit.getServer().createInventory(null, 3*9, "§cCreate Map");
		
		// Panes cover every slot first; the six setting items then overwrite slots 4, 10, 12, 13,
		// 14 and 16.
		for(int i = 0; i<inv.getSize(); i++)
		{
			inv.setItem(i, ItemCreator.createItem(Material.STAINED_GLASS_PANE, 1, "§8/",7));
		}
		
		inv.setItem(10, ItemCreator.createItem(Material.APPLE, 1, "§7Mapname: §c" + mapname));
		// The last two lore lines follow fastdeath. When it is true they show death height and
		// then radius. When it is false, the radius moves up a line and the fifth line is an empty
		// string.
		inv.setItem(13, ItemCreator.createItem(Material.ANVIL, 1, "§7CREATE", new String[]
		{
			"§7Mapname: §c" + mapname,
			"§7Duration: §c" + duration + "m",
			"§7Fastdeath: §c" + fastdeath , 
			fastdeath ? "§7Death-height: §c" + deathheight : "§7Spawnprotection-radius: §c" + spawnprotection_radius + " Blocks",
			fastdeath ? "§7Spawnprotection-radius: §c" + spawnprotection_radius + " Blocks" : ""
		}));
		inv.setItem(16, ItemCreator.createItem(Material.WATCH, 1, "§7Duration: §c" + duration + "m"));
		// Both the name and the final numeric argument switch on fastdeath, so this item changes
		// look whenever the flag flips.
		inv.setItem(12, ItemCreator.createItem(Material.INK_SACK, 1, fastdeath ? "§7Fastdeath: §aEnabled" : "§7Fastdeath: §cDisabled",fastdeath ? 10 : 8));
		inv.setItem(14, ItemCreator.createItem(Material.FIREBALL, 1, "§7Death-height: §c" + deathheight));
		inv.setItem(4, ItemCreator.createItem(Material.FEATHER, 1, "§7Spawnprotection-radius: §c" + spawnprotection_radius));
		
		p.openInventory(inv);
		
	}
}
