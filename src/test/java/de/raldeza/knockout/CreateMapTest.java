/*
 * Checks /createmap: refusal without operator rights, then the fastdeath toggle, the duration,
 * death height and spawn protection sub-menus, saving to Maps/arena2.yml with the player's world
 * and position, and refusal of a second map for the same world.
 */
package de.raldeza.knockout;

import static de.raldeza.knockout.TestServer.*;
import static org.junit.Assert.*;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

public class CreateMapTest {

	@Test
	public void createMapWhereThePlayerStands() throws Exception {
		fresh("Maps/world.yml", map("world", true));
		assertTrue(run("join Alice", "tp Alice arena2 3 70 4", "Alice /createmap").contains("[Alice] §9KnockOut §7| §r§cDu hast nicht genügend Rechte. §7/createmap"));
		// Slot 12 toggles fastdeath; the new value shows both on the button and in the summary
		// lore.
		String out = run("op Alice", "Alice /createmap", "click Alice 12", "look Alice");
		assertTrue(out.contains("12={type=INK_SACK, amount=1, damage=8, name=§7Fastdeath: §cDisabled}"));
		assertTrue(out.contains("§7Fastdeath: §cfalse, §7Spawnprotection-radius: §c20.0 Blocks, ]"));
		// Each sub-menu counts down to its floor, warns there, counts up once and goes back.
		out = run("click Alice 16", times(10, "click Alice 12"), "click Alice 14", "click Alice 18",
				"click Alice 14", times(11, "click Alice 12"), "click Alice 14", "click Alice 18",
				"click Alice 4", times(19, "click Alice 12"), "click Alice 14", "click Alice 18", "look Alice");
		// One warning per sub-menu, three in all, and the values end at duration 2, death height 2
		// and radius 3 after counting up once from each floor.
		assertEquals(3, count(out, "sound WITHER_HURT"));
		assertTrue(out.contains("window §cCreate Map"));
		assertTrue(out.contains("§7Duration: §c2m, §7Fastdeath: §cfalse, §7Spawnprotection-radius: §c3.0 Blocks"));
		assertTrue(run("click Alice 13").contains("[Alice] §9KnockOut §7| §r§7Die Arena §e'arena2' §7wurde §aerfolgreich §7erstellt."));
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(new File(DIR + "Maps/arena2.yml"));
		// The map takes its name and file from the world the player stands in, not from typed
		// text.
		assertEquals("arena2", cfg.getString("world"));
		assertEquals(3.0, cfg.getDouble("x"), 0);
		assertEquals(70.0, cfg.getDouble("y"), 0);
		assertEquals(2, cfg.getInt("duration"));
		assertEquals(2, cfg.getInt("deathheight"));
		assertFalse(cfg.getBoolean("fastdeath"));
		assertEquals(3.0, cfg.getDouble("spawnprotection"), 0);
		// A second map for the same world is refused by name.
		assertTrue(run("Alice /createmap", "click Alice 13").contains("§7Arena §c'arena2' §7existiert bereits!"));
	}
}
