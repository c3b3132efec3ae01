/*
 * Starts the plugin with an empty data folder, then again after a map is added. The first start
 * must write a default config with mysql stats and placeholder connection data, the Knockback kit
 * and a Maps folder, and warn an operator that no map exists. The second must keep a value the
 * admin set, play the new map with the default kit, and answer /stats that MySQL needs
 * configuring.
 */
package de.raldeza.knockout;

import static de.raldeza.knockout.TestServer.*;
import static org.junit.Assert.*;

import de.raldeza.knockout.utils.GameManager;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

public class StartTest {

	@Test
	public void firstStartWithoutMapThenWithOne() throws Exception {
		fresh();
		String log = String.join("\n", server.log);
		assertFalse(log.contains("Error occurred while enabling"));
		assertTrue(log.contains("§cKnockOut Plugin wurde geladen"));
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(new File(DIR + "config.yml"));
		assertEquals("mysql", cfg.getString("stats"));
		assertEquals("host", cfg.getString("mysql.host"));
		assertEquals(3306, cfg.getInt("mysql.port"));
		assertTrue(new File(DIR + "Kits/Knockback.yml").isFile());
		assertTrue(new File(DIR + "Maps").isDirectory());
		String out = run("join Alice", "op Alice", "Alice /knockout");
		assertTrue(out.contains("[Alice] §9KnockOut §7| §r§c§lBitte erstelle eine Map, damit keine Fehler entstehen. /createmap"));
		assertTrue(out.contains("[Alice] §9KnockOut §7| §r§7➟ Verwendung: §c/knockout"));

		// A value the admin set stays; the map is made by hand here, /createmap has its own test.
		config("scoreboard_name", "&aArena");
		Files.write(new File(DIR + "Maps/world.yml").toPath(), map("world", true).getBytes());
		// start() runs without fresh(), so the config change and the map file written above are
		// kept and read.
		start();
		assertTrue(server.log.contains("§cKnockOut Plugin wurde geladen"));
		assertEquals("world", GameManager.getPlayedmap().getMapname());
		assertEquals("Knockback", GameManager.getPlayedkit().getKitname());
		out = run("join Bob", "look Bob", "Bob /stats");
		assertTrue(out.contains("[Bob] inventory 0={type=STICK, amount=1, damage=0, name=§5KnockOut, enchants={KNOCKBACK=1}}"));
		assertTrue(out.contains("[Bob] sidebar [§aArena, "));
		assertTrue(out.contains("[Bob] §9KnockOut §7| §r§cBitte konfiguriere die MySQL in der Config."));
	}
}
