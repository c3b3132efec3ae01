package de.raldeza.knockout.events;

import de.raldeza.knockout.commands.cmd_forcekit;
import de.raldeza.knockout.commands.cmd_forcemap;
import de.raldeza.knockout.utils.GameManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

/**
 * Handles clicks in the paged menus of /forcemap and /forcekit, found by title; the page number
 * ends the title.
 */
public class event_invforce implements Listener {

	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		// Empty slots throw; the exception is swallowed after the cancel already applied.
		try {
		Player p = (Player) e.getWhoClicked();
		String title = e.getClickedInventory().getName();
		boolean maps = title.startsWith("§eMaps §7");
		if(!maps && !title.startsWith("§eKits §7")) {
			return;
		}
		e.setCancelled(true);
		int page = Integer.parseInt(title.substring(9));
		String item = e.getCurrentItem().getItemMeta().getDisplayName();
		// Only green arrows turn the page.
		if(item.equals("§aZurück") || item.equals("§aWeiter")) {
			int next = item.equals("§aZurück") ? page - 1 : page + 1;
			if(maps) {
				cmd_forcemap.openInventory(p, next);
			}else {
				cmd_forcekit.openInventory(p, next);
			}
			return;
		}
		// Rows one to three list the entries of this page, 27 a page.
		int i = (page - 1) * 27 + e.getSlot();
		if(e.getSlot() >= 27 || i >= (maps ? GameManager.getMaps().size() : GameManager.getKits().size())) {
			return;
		}
		if(maps) {
			GameManager.setForcedmap(GameManager.getMaps().get(i));
			p.sendMessage(GameManager.getPrefix() + "§7Die nächste Map ist §e'" + item + "'§7.");
		}else {
			GameManager.setForcedkit(GameManager.getKits().get(i));
			p.sendMessage(GameManager.getPrefix() + "§7Das nächste Kit ist §c'" + item + "'§7.");
		}
		e.getView().close();
		}catch(NullPointerException ex) {}
	}
}
