package de.raldeza.knockout;

import static de.raldeza.knockout.TestServer.*;
import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.Test;

/**
 * The only map is in arena2; a respawn alone puts a player at 0 64 0 of world.
 */
public class DeathTest {

	/** Bob, hurt to 15 health, kills Alice outside the spawn protection. */
	private static String kill() {
		return run("join Alice", "join Bob", "tp Alice arena2 20 64 0", "tp Bob arena2 20 64 0", "damage Bob 5 by Alice", "damage Alice 20 by Bob", "look Alice");
	}

	@Test(timeout = 60000)
	public void deathAndRespawnCountedInModeConfig() throws Exception {
		fresh("Maps/arena2.yml", map("arena2", false), "config.yml", "stats: config\n");
		String out = kill();
		assertTrue(out.contains("[Bob] §9KnockOut §7| §r§7Du hast Alice getötet (7.5§cLeben§7)\n[Bob] sound LEVEL_UP"));
		assertTrue(out.contains("[Alice] §9KnockOut §7| §r§7Du wurdest von Bob getötet (7.5§cLeben§7)\n[Alice] sound CHICKEN_HURT"));
		assertFalse(out.contains("slain") || out.contains("dropped"));
		assertTrue(out.contains("health 0.0, dead\n[Alice] inventory 0={type=STICK"));
		assertTrue(run("wait 1.5", "look Alice").contains("[Alice] at arena2 0.0 64.0 0.0, health 20.0, alive"));
		// A self-kill counts a death, not a kill.
		out = run("damage Bob 20 by Bob", "Bob /stats", "Alice /stats", "/stats");
		assertTrue(out.contains("[Bob] §7» Kills: §e1\n[Bob] §7» Tode: §e1"));
		assertTrue(out.contains("[Alice] §7» Kills: §e0\n[Alice] §7» Tode: §e1"));
		assertTrue(out.contains("\nError: Nur Spieler können diesen Befehl ausfuehren."));
		// A player who leaves before the teleport after the respawn is not waited for.
		assertTrue(run("respawn Bob", "quit Bob", "wait 0.5", "look Alice").contains("[Alice] at arena2 0.0 64.0 0.0"));
	}

	@Test
	public void statsInModeMysql() throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:mysql://localhost:3306/knockout", "knockout", "knockout")) {
			c.createStatement().executeUpdate("DROP TABLE IF EXISTS Stats");
		}
		fresh("Maps/arena2.yml", map("arena2", false), "config.yml", "stats: MySQL\nmysql:\n  host: localhost\n  database: knockout\n  user: knockout\n  password: knockout\n");
		kill();
		String out = run("Bob /stats", "Alice /stats");
		assertTrue(out.contains("[Bob] §7» Rank: §e1\n[Bob] §7» Kills: §e1\n[Bob] §7» Tode: §e0"));
		assertTrue(out.contains("[Alice] §7» Rank: §e2\n[Alice] §7» Kills: §e0\n[Alice] §7» Tode: §e1"));
	}
}
