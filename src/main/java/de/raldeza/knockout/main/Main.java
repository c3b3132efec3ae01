/*
 * Entry point of a Bukkit plugin for a knockout game. On enable it stores itself in a static
 * field, binds seven commands to their executors and registers nine listeners. It then builds the
 * ConfigManager, starts a GameManager and refreshes the scoreboard. Other classes reach shared
 * state through getInstance(), the cmanager field and the static mysql field, which
 * ConfigManager.load fills when the stats mode is "mysql".
 */
package de.raldeza.knockout.main;

import de.raldeza.knockout.commands.cmd_build;
import de.raldeza.knockout.commands.cmd_createkit;
import de.raldeza.knockout.commands.cmd_createmap;
import de.raldeza.knockout.commands.cmd_forcekit;
import de.raldeza.knockout.commands.cmd_forcemap;
import de.raldeza.knockout.commands.cmd_knockout;
import de.raldeza.knockout.commands.cmd_stats;
import de.raldeza.knockout.events.event_death;
import de.raldeza.knockout.events.event_events;
import de.raldeza.knockout.events.event_invcreatekit;
import de.raldeza.knockout.events.event_invcreatemap;
import de.raldeza.knockout.events.event_invforce;
import de.raldeza.knockout.events.event_server;
import de.raldeza.knockout.events.event_spawnprotection;
import de.raldeza.knockout.utils.AntiFallDamage;
import de.raldeza.knockout.utils.ConfigManager;
import de.raldeza.knockout.utils.GameManager;
import de.raldeza.knockout.utils.Scoreboard;
import de.raldeza.knockout.utils.mysql.MySQL;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
	/**
	 * Static singleton that stays null until onEnable runs, so getInstance() returns null before
	 * the plugin is enabled.
	 */
	static Main instance;
	public ConfigManager cmanager;
	public static MySQL mysql;
	public void onEnable() 
	{
		// Set first so that any code reached from the following steps can already call
		// getInstance().
		Main.instance = this;
		this.registerCMD();
		this.registerEvents();
		// Constructing it writes defaults into config.yml, loads the values and, in mysql mode,
		// sets Main.mysql. This happens after commands and listeners are registered, so cmanager
		// is still null while they are created, and before GameManager and the scoreboard start.
		this.cmanager = new ConfigManager();
		new GameManager();
		Scoreboard.updateScoreboard();
		Bukkit.getConsoleSender().sendMessage("§cKnockOut Plugin wurde geladen");
	}
	
	private void registerCMD()
	{
		// Each name must be declared in plugin.yml for getCommand to find it.
		getCommand("createmap").setExecutor(new cmd_createmap());
		getCommand("createkit").setExecutor(new cmd_createkit());
		getCommand("forcekit").setExecutor(new cmd_forcekit());
		getCommand("forcemap").setExecutor(new cmd_forcemap());
		getCommand("knockout").setExecutor(new cmd_knockout());
		getCommand("build").setExecutor(new cmd_build());
		getCommand("stats").setExecutor(new cmd_stats());
	}
	
	private void registerEvents()
	{
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new event_spawnprotection(), this);
		pm.registerEvents(new event_events(), this);
		pm.registerEvents(new event_server(), this);
		pm.registerEvents(new event_invcreatekit(), this);
		pm.registerEvents(new event_death(), this);
		// Fully qualified because it shares its simple name with the imported event_death, and
		// both listeners are registered side by side.
		pm.registerEvents(new de.raldeza.knockout.utils.mysql.event_death(), this);
		pm.registerEvents(new event_invcreatemap(), this);
		pm.registerEvents(new event_invforce(), this);
		pm.registerEvents(new AntiFallDamage(), this);
	}
	
	public static Main getInstance()
	{
		return Main.instance;
	}
	public ConfigManager getCmanager() {
		return cmanager;
	}
}
