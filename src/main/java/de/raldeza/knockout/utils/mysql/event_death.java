/*
 * Records deaths and kills in the SQL stats only when the stats setting is "mysql", in any case.
 */
package de.raldeza.knockout.utils.mysql;

import de.raldeza.knockout.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class event_death implements Listener{
	
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e){
		if(!Main.getInstance().cmanager.stats.equalsIgnoreCase("mysql"))
			return;
		
		Player p = e.getEntity().getPlayer();
		Player k = p.getKiller();
		
		
		SQLStats.addDeaths(p.getUniqueId().toString(), 1);
		
		// Suicides and deaths without a killer add no kill.
		if(!(k == null) && k != p){
			SQLStats.addKills(k.getUniqueId().toString(), 1);

		}	 
	}

}
