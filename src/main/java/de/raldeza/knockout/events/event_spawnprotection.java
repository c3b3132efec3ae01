/*
 * Cancels damage to players standing within the played map's spawn-protection radius, and drains
 * health under fastdeath below the death height. Three handlers apply the same distance rule to
 * general, entity and block damage. The entity handler only acts when both the victim and the
 * damager are players. Everything is read from GameManager's played map on each event, so a map
 * change takes effect at once.
 */
package de.raldeza.knockout.events;

import de.raldeza.knockout.utils.GameManager;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByBlockEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class event_spawnprotection implements Listener {
	
	@EventHandler
	public void onDMG(EntityDamageEvent e) {
		if(e.getEntity() instanceof Player) {
			Location spawn = GameManager.getPlayedmap().getSpawn();
			Location lplayer = e.getEntity().getLocation();
			// Distance is the straight 3D distance from the spawn, and the test is strict: with a
			// radius of 5, a player 4.9 blocks away is protected, while one exactly 5 blocks away
			// is not.
			if(spawn.distance(lplayer) < GameManager.getPlayedmap().getSpawnprotection()) {
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onEntityDMG(EntityDamageByEntityEvent e) {
		if(e.getEntity() instanceof Player && e.getDamager() instanceof Player) {
			Location spawn = GameManager.getPlayedmap().getSpawn();
			Location lplayer = e.getEntity().getLocation();
			if(spawn.distance(lplayer) < GameManager.getPlayedmap().getSpawnprotection()) {
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onBlockDMG(EntityDamageByBlockEvent e) {
		if(e.getEntity() instanceof Player) {
			Location spawn = GameManager.getPlayedmap().getSpawn();
			Location lplayer = e.getEntity().getLocation();
			if(spawn.distance(lplayer) < GameManager.getPlayedmap().getSpawnprotection()) {
				e.setCancelled(true);
			}
		}
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		// A NullPointerException and an IllegalArgumentException from the lookups or setHealth are
		// both caught, so the move itself is never cancelled.
		try {
		Player p = e.getPlayer();
			if(!p.isDead()) {
				// With fastdeath on, each move event at or below the death height takes 2 health (one
				// heart), down to 0, where the player dies.
				if(GameManager.getPlayedmap().isFastdeath() && p.getLocation().getY() <= GameManager.getPlayedmap().getDeathheight()) {
					// Math.max keeps the value from going negative, which setHealth would reject;
					// for example, 1.5 health becomes 0 rather than -0.5.
					p.setHealth(Math.max(p.getHealth()-2, 0));
				}
			}
		} catch (NullPointerException ex) {}catch(IllegalArgumentException ex2) {}
	}
}
