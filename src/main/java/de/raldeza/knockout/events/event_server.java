/*
 * Prepares players as they log in and join, and, in bungeecord mode, publishes the current round
 * through the server-list MOTD. Login only registers the player with DeathManager; Bukkit fires it
 * before the join event for the same player. On join the player is moved to the played map's
 * spawn, given the played kit's items and armor, and shown a scoreboard. Join and quit messages
 * are set to empty strings.
 */
package de.raldeza.knockout.events;

import com.google.gson.JsonObject;

import de.raldeza.knockout.commands.cmd_build;
import de.raldeza.knockout.main.Main;
import de.raldeza.knockout.utils.DeathManager;
import de.raldeza.knockout.utils.GameManager;
import de.raldeza.knockout.utils.Scoreboard;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.ItemStack;

public class event_server implements Listener {
	
	@EventHandler
	public void onConnected(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// This is only a warning; the join steps below run whether or not a map exists.
		if(GameManager.maps.size() == 0) {
			p.sendMessage(GameManager.getPrefix()+"§c§lBitte erstelle eine Map, damit keine Fehler entstehen. /createmap");
		}
		// Teleports once unless the location already equals the map spawn.
		if(!p.getLocation().equals(GameManager.getPlayedmap().getSpawn())) {
			p.teleport(GameManager.getPlayedmap().getSpawn());
		}
		// The kit's lists are copied into arrays sized to match, because setContents and
		// setArmorContents take arrays. The whole inventory and armor are replaced, not merged.
		ItemStack[] inv = new ItemStack[GameManager.getPlayedkit().getItems().size()];
		inv = GameManager.getPlayedkit().getItems().toArray(inv);
		ItemStack[] armor = new ItemStack[GameManager.getPlayedkit().getArmor().size()];
		armor = GameManager.getPlayedkit().getArmor().toArray(armor);
		p.getInventory().setContents(inv);
		p.getInventory().setArmorContents(armor);
		p.updateInventory();
		e.setJoinMessage("");
		
		// Build mode is stored by UUID and is not cleared on quit here, so a rejoining builder is
		// reminded that the restrictions in event_events do not apply to them.
		if(cmd_build.build.contains(p.getUniqueId())) {
			
			p.sendMessage(GameManager.getPrefix()+"§cDu bist noch im Build-Modus!");
		}
		Scoreboard.createScoreboard(p);
	}
	@EventHandler
	public void onConnect(PlayerLoginEvent e) {
		DeathManager.registerPlayer(e.getPlayer());
	}
	@EventHandler
	public void onDisconnect(PlayerQuitEvent e) {
		e.setQuitMessage("");
		
	}
	@EventHandler
	public void onPing(ServerListPingEvent e) {
		// With bungeecord set, the MOTD becomes a JSON object with the fields map, kit,
		// map_duration and kit_duration. The two durations are the strings
		// GameManager.remainingTime returns for the next map and the next kit change.
		if(Main.getInstance().cmanager.bungeecord) {
			JsonObject obj = new JsonObject();
			obj.addProperty("map", GameManager.getPlayedmap().getMapname());
			obj.addProperty("kit", GameManager.getPlayedkit().getKitname());
			String maptime = GameManager.remainingTime(GameManager.getNextmap());
			String kittime = GameManager.remainingTime(GameManager.getNextkit());
			obj.addProperty("map_duration", maptime);
			obj.addProperty("kit_duration", kittime);
			e.setMotd(obj.toString());
		}
	}
    
    


}
