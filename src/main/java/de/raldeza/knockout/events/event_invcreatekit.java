/*
 * Drives the chest menus for creating a kit, with the pending settings kept in the static fields
 * cmd_createkit.kitname and cmd_createkit.duration. Clicks in "§cCreate Kit" open the duration
 * submenu, start an anvil window for renaming, or call KitManager.createKit with the current
 * values. Clicks in the "§cDauer setzen" submenu change the duration and redraw it, or return
 * through cmd_createkit.openInventory. Menus are recognized by title and buttons by display name,
 * and every click inside them is cancelled so no item can be taken out.
 */
package de.raldeza.knockout.events;

import de.raldeza.knockout.commands.cmd_createkit;
import de.raldeza.knockout.main.Main;
import de.raldeza.knockout.utils.AnvilGUI;
import de.raldeza.knockout.utils.ItemCreator;
import de.raldeza.knockout.utils.kit.KitManager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class event_invcreatekit implements Listener {
	
	@EventHandler
	public void onInv(InventoryClickEvent e) {
		// A null clicked inventory, an empty slot or an item without meta throws a
		// NullPointerException, which is caught and ends the handler with no further effect.
		try {
			
		Player p = (Player) e.getWhoClicked();
		if(e.getClickedInventory().getName().equals("§cCreate Kit")) {
			e.setCancelled(true);
			if(e.getCurrentItem().getItemMeta().getDisplayName().startsWith("§7Duration")) {
				openInv(p);
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§7CREATE")) {
				
				KitManager.createKit(cmd_createkit.kitname, cmd_createkit.duration, p);
				e.getView().close();
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 10, 10);
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().startsWith("§7Kitname")) {
				AnvilGUI gui = new AnvilGUI(p, new AnvilGUI.AnvilClickEventHandler() {
					
					@Override
					public void onAnvilClick(AnvilGUI.AnvilClickEvent event) {
						
						// Only the output slot finishes the rename; clicks on any other anvil slot
						// keep the window open and alive.
						if(event.getSlot() == AnvilGUI.AnvilSlot.OUTPUT) {
							event.setWillClose(true);
							event.setWillDestroy(true);
							
							
							// Storing the typed name and reopening the kit menu waits two ticks,
							// letting the anvil close and be destroyed first.
							Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {

								@Override
								public void run() {
									cmd_createkit.kitname = event.getName();
									cmd_createkit.openInventory(p);
								}
							}, 2);
							
						}else {
							event.setWillClose(false);
							event.setWillDestroy(false);
						}
					}
				});
				// The left input is pre-filled with a name tag labelled with the current kit name,
				// so the anvil starts from that text.
				gui.setSlot(AnvilGUI.AnvilSlot.INPUT_LEFT,ItemCreator.createItem(Material.NAME_TAG, 1, cmd_createkit.kitname));
				gui.open();
			}
		}
		if(e.getClickedInventory().getName().equals("§cDauer setzen")) {
			e.setCancelled(true);
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§c-1 Minute")) {
				
				// The duration floor is 1: at 1, the minus button only plays the error sound and
				// the submenu is not redrawn. There is no upper limit for the plus button.
				if(cmd_createkit.duration == 1) {
					p.playSound(p.getLocation(), Sound.WITHER_HURT, 20, 20);
				}else {
					cmd_createkit.duration--;
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 10, 10);
					openInv(p);
				}
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§a+1 Minute")) {
				cmd_createkit.duration++;
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 10, 10);
				openInv(p);
			}
			if(e.getCurrentItem().getItemMeta().getDisplayName().equals("§aSpeichern & Zurück")) {
				cmd_createkit.openInventory(p);
			}
		}
		}catch(NullPointerException ex) {}
		
	}
	
	/**
	 * Rebuilds the 27-slot duration submenu from scratch on each change, so it always shows the
	 * current value. Filler panes go into every slot, then slot 13 shows the value, 12 and 14 hold
	 * the minus and plus heads and 18 holds the back button.
	 */
	private void openInv(Player p) {
		Inventory inv = Bukkit.getServer().createInventory(null, 27, "§cDauer setzen");
		
		for(int i=0; i<inv.getSize(); i++) {
			inv.setItem(i, ItemCreator.createItem(Material.STAINED_GLASS_PANE, 1, "§8/", 7));
		}
		inv.setItem(13, ItemCreator.createItem(Material.FIREWORK, 1, "§7Dauer: §e"+cmd_createkit.duration));
		inv.setItem(12, ItemCreator.createHead("§c-1 Minute", "MHF_ArrowLeft"));
		inv.setItem(14, ItemCreator.createHead("§a+1 Minute", "MHF_ArrowRight"));
		inv.setItem(18, ItemCreator.createItem(Material.BARRIER, 1, "§aSpeichern & Zurück"));
		p.openInventory(inv);
	}

}
