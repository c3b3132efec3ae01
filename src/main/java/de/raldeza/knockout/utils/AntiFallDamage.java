/*
 * Cancels fall damage for players only, so landing costs them no health; other causes, and all
 * damage to other entities, pass through untouched.
 */
package de.raldeza.knockout.utils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

/**
 * Players take no fall damage.
 */
public class AntiFallDamage implements Listener {

	@EventHandler
	public void onFall(EntityDamageEvent e) {
		if(e.getEntity() instanceof Player && e.getCause() == DamageCause.FALL) {
			e.setCancelled(true);
		}
	}
}
