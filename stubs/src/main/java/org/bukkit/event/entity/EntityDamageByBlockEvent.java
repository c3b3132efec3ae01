// Stand-in for Spigot 1.8.8.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByBlockEvent extends EntityDamageEvent {
	public EntityDamageByBlockEvent(Entity damagee, double damage) {
		// Cause is fixed to CONTACT here; Spigot takes it as an argument.
		super(damagee, DamageCause.CONTACT, damage);
	}
}
