/*
 * Handles deaths and respawns for the knockout game. A death shows no message, drops no items or
 * experience and keeps the inventory. Victim and killer go to DeathManager, then both players get
 * a chat message and a sound. When autorespawn is set in the config manager, the dead player is
 * respawned 20 ticks later. Every respawn is followed by a delayed teleport to the current map's
 * spawn.
 */
package de.raldeza.knockout.events;

import de.raldeza.knockout.main.Main;
import de.raldeza.knockout.utils.DeathManager;
import de.raldeza.knockout.utils.GameManager;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class event_death implements Listener {

	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		e.setDeathMessage("");
		e.setDroppedExp(0);
		e.setKeepInventory(true);
		e.getDrops().clear();
		final Player p = e.getEntity().getPlayer();
		Player k = p.getKiller();
		// DeathManager runs before the messages, so the killer health they show is read after the
		// death has been recorded.
		DeathManager.handleDeath(p, k);
		
		// With no killer, or when the killer is the victim, no killer message is sent and the
		// victim gets the plain death text.
		if((k != null) && (k != p)) {
			k.sendMessage(GameManager.getPrefix()+"§7Du hast "+p.getDisplayName()+" getötet ("+DeathManager.getHealth(k)+"§cLeben§7)");
			k.playSound(k.getLocation(), Sound.LEVEL_UP, 10, 10);
		}
		
		p.sendMessage((k != null) && (k != p)?GameManager.getPrefix()+"§7Du wurdest von "+k.getDisplayName()+" getötet ("+DeathManager.getHealth(k)+"§cLeben§7)":GameManager.getPrefix()+"§cDu bist gestorben!");
		p.playSound(p.getLocation(), Sound.CHICKEN_HURT, 10, 10);
		
		if(Main.getInstance().cmanager.autorespawn) {
			Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
				@Override
				public void run() {
					// The checks run when the task fires, because during the 20-tick delay the
					// player may already have respawned or left.
					if((p.isDead()) && (p != null) && p.isOnline()) {
						p.spigot().respawn();
					}
				}
				
			}, 20L);
		}
	}
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		final Player p = e.getPlayer();
		
		// The teleport waits 3 ticks after respawn and runs once unless the location already equals
		// the map spawn.
		Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
			@Override
			public void run() {
				if(!p.getLocation().equals(GameManager.getPlayedmap().getSpawn())) {
					p.teleport(GameManager.getPlayedmap().getSpawn());
				}
			}
			
		}, 3L);
	}
}
