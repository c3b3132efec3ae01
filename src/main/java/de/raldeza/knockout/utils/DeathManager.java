/*
 * Records and reports per-player kills and deaths. In "config" stats mode each player has a YAML
 * file under plugins/KnockOut/Stats named by UUID. registerPlayer creates that file with zero
 * counts, handleDeath increments it and returnStats reads it. In "mysql" mode returnStats reads
 * counts and rank through SQLStats instead, and the mode string from Main's ConfigManager is
 * always compared ignoring case. getHealth converts a player's health into a rounded hearts value.
 */
package de.raldeza.knockout.utils;

import de.raldeza.knockout.main.Main;
import de.raldeza.knockout.utils.mysql.SQLStats;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class DeathManager 
{
	/**
	 * Format template in which %s is filled with a player's UUID, giving one file per player.
	 */
	static String path = "plugins//KnockOut//Stats//%s.yml";
	/**
	 * p is the player who died and gains a death; k is the killer, who gains a kill when present
	 * and not p.
	 * Only mode "config" writes files here; "mysql" and unknown modes record nothing.
	 */
	public static void handleDeath(Player p, Player k)
	{
		String statsmode = Main.getInstance().cmanager.getStats();
		if (statsmode.equalsIgnoreCase("off"))
			return;
		if (statsmode.equalsIgnoreCase("config"))
		{
			File file = new File(String.format(path, p.getUniqueId()));
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			// A missing key reads as 0, so a player's first death stores 1.
			int deaths = cfg.getInt("deaths") + 1;
			cfg.set("deaths", deaths);
			// Reference comparison: a player who caused their own death gains only the death, not
			// a kill.
			if (k != null && k != p)
			{
				// store the victim's death before switching to the killer's file
				try {
					cfg.save(file);
				} catch (IOException e) {
					e.printStackTrace();
				}
				file = new File(String.format(path, k.getUniqueId()));
				cfg = YamlConfiguration.loadConfiguration(file);
				int kills = cfg.getInt("kills") + 1;
				cfg.set("kills", kills);
			}
			try {
				// Writes the killer's file when a killer was counted, otherwise the victim's.
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return;
		}
		if (statsmode.equalsIgnoreCase("mysql"))
		{
			return;
		}
	}
	public static double getHealth(Player p)
	{
		// Health is counted in half-hearts, so dividing by 2 gives hearts, which are then rounded
		// to one decimal. For example, 13.37 becomes 6.685, then 67 / 10.0 = 6.7.
		double h = p.getHealth() / 2;
		h = Math.round(h * 10) / 10.0;
		return h;
	}
	
	public static void registerPlayer(Player p)
	{
		File file = new File(String.format(path, p.getUniqueId()));
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Defaults only fill missing keys, so an existing player's counts are kept and a new
		// player's file is created with both at 0.
		cfg.addDefault("kills", 0);
		cfg.addDefault("deaths", 0);
		cfg.options().copyDefaults(true);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void returnStats(Player request)
	{
		String statsmode = Main.getInstance().cmanager.getStats();
		if (statsmode.equalsIgnoreCase("off"))
		{
			request.sendMessage(GameManager.getPrefix() + "§cDie Stats wurden deaktiviert.");
			return;
		}
		// Checked before any lookup, so mysql mode without a connected database stops with a
		// notice instead of querying.
		if ((Main.mysql == null || !Main.mysql.isConnected()) && statsmode.equalsIgnoreCase("mysql"))
		{
			request.sendMessage(GameManager.getPrefix() + "§cBitte konfiguriere die MySQL in der Config.");
			return;
		}
		File file = new File(String.format(path, request.getUniqueId()));
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		int kills = statsmode.equalsIgnoreCase("config") ? cfg.getInt("kills") : SQLStats.getKills(request.getUniqueId().toString());
		int deaths = statsmode.equalsIgnoreCase("config") ? cfg.getInt("deaths") : SQLStats.getDeaths(request.getUniqueId().toString());
		// Example: 7 kills and 3 deaths give 2.333…, rounded to 2.3.
		double kd = kills / (double) deaths;
		kd = Math.round(kd * 10) / 10.0;
        request.sendMessage("§l§7\u268a\u268a\u268a\u268a\u268a\u268a\u268a[§r§cStats§7]§l§7\u268a\u268a\u268a\u268a\u268a\u268a\u268a");
        if (statsmode.equalsIgnoreCase("mysql"))
		request.sendMessage("§7» Rank: §e" + SQLStats.getRank(request.getUniqueId().toString()));
        request.sendMessage("§7» Kills: §e" + kills);
        request.sendMessage("§7» Tode: §e" + deaths);
        // With 0 deaths the division gives Infinity or NaN, and with 1 it equals the kills, so the
        // raw kill count is shown in both cases.
        request.sendMessage("§7» K/D: §e" + (deaths == 0 || deaths == 1 ? kills : kd));
	}
}
