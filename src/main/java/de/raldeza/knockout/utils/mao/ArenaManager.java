/*
 * Creates an arena for the world that a location lies in, named after that world. createArena
 * looks in the Maps folder for a file with the world's name, ignoring case, and only if none
 * exists hands the settings to SpawnManager.setSpawn and confirms to the player.
 */
package de.raldeza.knockout.utils.mao;

import de.raldeza.knockout.main.Main;
import de.raldeza.knockout.utils.SpawnManager;

import java.io.File;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class ArenaManager {
	
	
	
	
	
	
	public static void createArena(Location loc, Player p, int deathheight, boolean fastdeath, double spawnprotection, long duration){
		if(!arenaexist(loc.getWorld().getName())){
			SpawnManager.setSpawn(loc.getWorld().getName(), p, deathheight, fastdeath, spawnprotection, duration);
			p.sendMessage(Main.getInstance().cmanager.getPrefix() + "§7Die Arena §e'" + loc.getWorld().getName() + "' §7wurde §aerfolgreich §7erstellt.");
			
		}else
			p.sendMessage(Main.getInstance().cmanager.getPrefix() + "§7Arena §c'" + loc.getWorld().getName() + "' §7existiert bereits!");
	}
	
	private static boolean arenaexist(String mapname){
		boolean exist = false;
		
		// Compares whole file names, so "Lobby" matches lobby.yml.
		for(File file : new File("plugins//KnockOut//Maps").listFiles()){
			if(file.getName().equalsIgnoreCase(mapname+".yml")){
				exist = true;
				break;
			}
		}
		return exist;
	}

}
