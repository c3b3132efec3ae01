/*
 * Drives the chest menus for setting up a new map. The pending values live in the static fields
 * fastdeath, spawnprotection_radius, duration and deathheight of cmd_createmap. The "§cCreate Map"
 * menu toggles fastdeath, opens one of three number submenus, or creates the arena through
 * ArenaManager.createArena. Each submenu has minus and plus heads, a value display and a back
 * button that returns through cmd_createmap.openInventory. After each accepted step the submenu is
 * rebuilt to show the new value. Menus are told apart by exact title and buttons by display name,
 * and every click in them is cancelled.
 */
package de.raldeza.knockout.events;

import de.raldeza.knockout.commands.cmd_createmap;
import de.raldeza.knockout.utils.ItemCreator;
import de.raldeza.knockout.utils.mao.ArenaManager;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class event_invcreatemap implements Listener {
	
	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		// A null clicked inventory, an empty slot or an item without meta throws a
		// NullPointerException, which is caught so such clicks end the handler quietly.
		try {
		Player p = (Player) e.getWhoClicked();
		if(e.getClickedInventory().getName().equals("§cCreate Map")) {
			e.setCancelled(true);
			String item = e.getCurrentItem().getItemMeta().getDisplayName();
			
			// Only the Fastdeath label is compared with colour codes stripped; the other buttons
			// must match including their colour prefix.
			if(ChatColor.stripColor(item).startsWith("Fastdeath")) {
				// The flag is flipped and the main menu reopened at once, rebuilt by
				// cmd_createmap.openInventory.
				cmd_createmap.fastdeath = !cmd_createmap.fastdeath;
				cmd_createmap.openInventory(p);
			}
			if(item.startsWith("§7Spawnprotection-radius")){
				openInvSpawnprot(p);
			}
			if(item.startsWith("§7Duration")) {
				openInv(p);
			}
			if(item.startsWith("§7Death-height")) {
				openInvdeath(p);
			}
			if(item.startsWith("§7CREATE")) {
				// The arena's spawn is the clicking player's location at the moment of the click,
				// and the four pending values are passed as they stand.
				ArenaManager.createArena(p.getLocation(), p, cmd_createmap.deathheight,cmd_createmap.fastdeath, cmd_createmap.spawnprotection_radius, cmd_createmap.duration);
				e.getView().close();
			}
		}
		if(e.getClickedInventory().getName().equals("§cSet Spawnprotection-radius")) {
			e.setCancelled(true);
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§c-1 Block")) {
				
				// The radius floor is 2. For example, from 3 one minus click gives 2, and a second
				// click only plays the error sound without redrawing.
				if(cmd_createmap.spawnprotection_radius == 2) {
					p.playSound(p.getLocation(), Sound.WITHER_HURT, 20, 20);
				}else {
					cmd_createmap.spawnprotection_radius--;
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 10, 10);
					openInvSpawnprot(p);
				}
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§a+1 Block")) {
				cmd_createmap.spawnprotection_radius++;
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 10, 10);
				openInvSpawnprot(p);
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aSpeichern & Zurück")) {
				cmd_createmap.openInventory(p);
			}
		}
		if(e.getClickedInventory().getName().equals("§eDauer setzen")) {
			e.setCancelled(true);
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§c-1 Minute")) {
				
				// The duration cannot drop below 1; as with the radius, a refused step plays the
				// error sound and leaves the submenu open.
				if(cmd_createmap.duration == 1) {
					p.playSound(p.getLocation(), Sound.WITHER_HURT, 20, 20);
				}else {
					cmd_createmap.duration--;
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 10, 10);
					openInv(p);
				}
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§a+1 Minute")) {
				cmd_createmap.duration++;
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 10, 10);
				openInv(p);
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aSpeichern & Zurück")) {
				cmd_createmap.openInventory(p);
			}
		}
		if(e.getClickedInventory().getName().equals("§cSet Death-height")) {
			e.setCancelled(true);
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§c-1 Height")) {
				
				// The death height floor is 1. The plus buttons in all three submenus have no
				// upper limit.
				if(cmd_createmap.deathheight== 1) {
					p.playSound(p.getLocation(), Sound.WITHER_HURT, 20,20);
				}else {
					cmd_createmap.deathheight--;
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 10, 10);
					openInvdeath(p);
				}
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§a+1 Height")) {
				cmd_createmap.deathheight++;
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 10, 10);
				openInvdeath(p);
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aSpeichern & Zurück")) {
				cmd_createmap.openInventory(p);
			}
		}
		}catch(NullPointerException ex) {}
	}
	
	/**
	 * All three submenu builders share one 27-slot layout: filler panes everywhere, the value at
	 * 13, the minus head at 12, the plus head at 14 and the back button at 18. This title differs
	 * from the kit listener's duration title only in its colour code. Because titles are compared
	 * exactly, each listener reacts only to its own duration submenu.
	 */
	private void openInv(Player p) {
		Inventory inv = Bukkit.getServer().createInventory(null, 27, "§eDauer setzen");
		
		for(int i=0; i<inv.getSize(); i++) {
			inv.setItem(i, ItemCreator.createItem(Material.STAINED_GLASS_PANE, 1, "§8/", 7));
		}
		inv.setItem(13, ItemCreator.createItem(Material.FIREWORK, 1, "§7Dauer: §e"+cmd_createmap.duration));
		inv.setItem(12, ItemCreator.createHead("§c-1 Minute", "MHF_ArrowLeft"));
		inv.setItem(14, ItemCreator.createHead("§a+1 Minute", "MHF_ArrowRight"));
		inv.setItem(18, ItemCreator.createItem(Material.BARRIER, 1, "§aSpeichern & Zurück"));
		p.openInventory(inv);
	}
	
/**
 * The radius is shown and stepped in whole blocks, one per click.
 */
private void openInvSpawnprot(Player p) {
	Inventory inv = Bukkit.getServer().createInventory(null, 27, "§cSet Spawnprotection-radius");
		
		for(int i=0; i<inv.getSize(); i++) {
			inv.setItem(i, ItemCreator.createItem(Material.STAINED_GLASS_PANE, 1, "§8/", 7));
		}
		inv.setItem(13, ItemCreator.createItem(Material.FIREWORK, 1, "§7Spawnprotection-radius: §e"+cmd_createmap.spawnprotection_radius));
		inv.setItem(12, ItemCreator.createHead("§c-1 Block", "MHF_ArrowLeft"));
		inv.setItem(14, ItemCreator.createHead("§a+1 Block", "MHF_ArrowRight"));
		inv.setItem(18, ItemCreator.createItem(Material.BARRIER, 1, "§aSpeichern & Zurück"));
		p.openInventory(inv);
	}
/**
 * The death height is shown and stepped by one per click; onMove in the spawn-protection listener
 * compares the player's Y coordinate against the played map's value.
 */
private void openInvdeath(Player p) {
	Inventory inv = Bukkit.getServer().createInventory(null, 27, "§cSet Death-height");
		
		for(int i=0; i<inv.getSize(); i++) {
			inv.setItem(i, ItemCreator.createItem(Material.STAINED_GLASS_PANE, 1, "§8/", 7));
		}
		inv.setItem(13, ItemCreator.createItem(Material.FIREWORK, 1, "§7Death-height: §e"+cmd_createmap.deathheight));
		inv.setItem(12, ItemCreator.createHead("§c-1 Height", "MHF_ArrowLeft"));
		inv.setItem(14, ItemCreator.createHead("§a+1 Height", "MHF_ArrowRight"));
		inv.setItem(18, ItemCreator.createItem(Material.BARRIER, 1, "§aSpeichern & Zurück"));
		p.openInventory(inv);
}
}
