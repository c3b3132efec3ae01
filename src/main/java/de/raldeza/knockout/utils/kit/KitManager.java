/*
 * Saves kits as YAML files under plugins/KnockOut/Kits, one file per kit name, holding a duration,
 * the inventory contents, four armor pieces and the name. Both createKit variants first ask
 * kitexist, which scans that folder, and write nothing when the name is taken. The Player variant
 * copies the player's inventory and worn armor and reports the result in chat; the Inventory
 * variant uses leather armor and reports nothing.
 */
package de.raldeza.knockout.utils.kit;

import de.raldeza.knockout.main.Main;
import de.raldeza.knockout.utils.ItemCreator;

import java.io.File;
import java.io.IOException;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class KitManager {
	
	/*
	 * Kit speichern
	 */
	public static void createKit(String kitname, long duration, Player p){
		
		// Matching ignores case, so "PvP" is refused when pvp.yml already exists.
		if(!kitexist(kitname)){
		File file = new File(String.format("plugins//KnockOut//Kits//%s.yml", kitname));

		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

		ItemStack[] items = p.getInventory().getContents();
		// Stored boots first, helmet last; whoever reads "armor" must keep this order.
		ItemStack[] armor = new ItemStack[]{
				p.getInventory().getBoots(),
				p.getInventory().getLeggings(),
				p.getInventory().getChestplate(),
				p.getInventory().getHelmet()
				
				
		};

		cfg.set("duration", duration);
		cfg.set("items", items);
		cfg.set("armor", armor);
		cfg.set("kitname", kitname);

		try {
		    // The success message is sent only after the write succeeded.
		    cfg.save(file);
		    p.sendMessage(Main.getInstance().cmanager.getPrefix() + "§7Das Kit §e'" + kitname +"'" + " §7wurde §eerfolgreich §7erstellt.");
		} catch (IOException e) {
			e.printStackTrace();
			p.sendMessage(Main.getInstance().cmanager.getPrefix() + "§7Das Kit §c'" + kitname +"' §7konnte nicht gespeichert werden!");
		}
		
		}else{
			p.sendMessage(Main.getInstance().cmanager.getPrefix() + "§7Kit §c'" + kitname +"' §7existiert bereits!");
		}
		
		
	}
	
	public static void createKit(String kitname, long duration, Inventory inv){
		
		if(!kitexist(kitname)){
		File file = new File(String.format("plugins//KnockOut//Kits//%s.yml", kitname));

		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

		ItemStack[] items = inv.getContents();
		ItemStack[] armor = new ItemStack[]{
				ItemCreator.createItem(Material.LEATHER_BOOTS, 1, null),
				ItemCreator.createItem(Material.LEATHER_LEGGINGS, 1, ""),
				ItemCreator.createItem(Material.LEATHER_CHESTPLATE, 1, ""),
				ItemCreator.createItem(Material.LEATHER_HELMET, 1, "")
				
				
		};

		cfg.set("duration", duration);
		cfg.set("items", items);
		cfg.set("armor", armor);
		cfg.set("kitname", kitname);

		try {
		    cfg.save(file);
		} catch (IOException e) {
			// A failed write is only printed to the console; the caller is not told.
			e.printStackTrace();
		}
		
		}
		
		
	}
	
	public static boolean kitexist(String kitname){
		boolean exist = false;

		// Compares whole file names, so other files in the folder never match.
		for(File file : new File("plugins//KnockOut//Kits").listFiles()){
			if(file.getName().equalsIgnoreCase(kitname+".yml")){
				exist = true;
				break;
			}
		}
		return exist;
	}
}
