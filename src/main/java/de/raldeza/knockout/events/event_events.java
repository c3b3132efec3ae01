/*
 * Locks the world and inventories for every player whose UUID is not in cmd_build.build. Item
 * drops, block breaking, block placing and clicks in one's own inventory are all cancelled for
 * them. Two drop handlers both cancel; the second also resends the inventory to the client.
 * Players in the build set are never blocked here.
 */
package de.raldeza.knockout.events;

import de.raldeza.knockout.commands.cmd_build;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;

public class event_events implements Listener{

	@EventHandler
	public void onItemDrop(PlayerDropItemEvent e){
		if(!cmd_build.build.contains(e.getPlayer().getUniqueId())){
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void onBuild(BlockBreakEvent e){
		if(!cmd_build.build.contains(e.getPlayer().getUniqueId())){
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void onPlace(BlockPlaceEvent e){
		if(!cmd_build.build.contains(e.getPlayer().getUniqueId())){
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void onInvMove(InventoryClickEvent e) {
		// getClickedInventory() can be null, for example for a click outside the window; the
		// resulting NullPointerException is caught and the click is left alone.
		try {
			// Only clicks in the player's own inventory are cancelled; clicks in other open
			// inventories, such as the setup menus, are handled by their own listeners.
			if(e.getClickedInventory().equals(e.getWhoClicked().getInventory())&& !cmd_build.build.contains(e.getWhoClicked().getUniqueId())) {
				e.setCancelled(true);
				((Player) e.getWhoClicked()).updateInventory();
			}
		}catch(NullPointerException ex) {}
	}
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e){
		if(!cmd_build.build.contains(e.getPlayer().getUniqueId())) {
			e.setCancelled(true);
			// Resending the inventory makes the client show the item back in its slot after the
			// cancelled drop.
			e.getPlayer().updateInventory();
		}
		
	
	
}
}
