/*
 * Checks the damage rules on one shared server with two maps: no fall damage, no damage inside the
 * played map's spawn protection, and a kill zone that hurts in world but not in arena2.
 */
package de.raldeza.knockout;

import static de.raldeza.knockout.TestServer.*;
import static org.junit.Assert.*;

import de.raldeza.knockout.utils.GameManager;

import org.junit.BeforeClass;
import org.junit.Test;

public class DamageTest {

	@BeforeClass
	public static void startServer() throws Exception {
		fresh("Maps/world.yml", map("world", true), "Maps/arena2.yml", map("arena2", false));
		run("join Bob");
	}

	/**
	 * Sets the played map directly, so each test does not depend on which map the rotation chose.
	 */
	private static void play(String world) {
		GameManager.setPlayedmap(GameManager.getMaps().stream().filter(m -> m.getMapname().equals(world)).findFirst().get());
	}

	@Test
	public void noFallDamage() {
		play("world");
		assertTrue(run("join Alice", "tp Alice world 20 64 0", "damage Alice 6 FALL", "look Alice").contains("health 20.0"));
		assertTrue(run("damage Alice 6 CONTACT", "look Alice").contains("health 14.0"));
	}

	@Test
	public void noDamageWithinTheSpawnProtection() {
		play("world");
		// A contact hit, a hit by Bob and plain damage at 4.9 blocks are all cancelled inside the
		// protection; at 5 blocks Bob's hit lands.
		String out = run("join Carl", "damage Carl 6 CONTACT", "damage Carl 6 by Bob", "tp Carl world 4.9 64 0", "damage Carl 6", "look Carl");
		assertEquals(3, count(out, "\\[Carl\\] damage cancelled"));
		assertTrue(out.contains("health 20.0"));
		assertTrue(run("tp Carl world 5 64 0", "damage Carl 6 by Bob", "look Carl").contains("health 14.0"));
	}

	@Test
	public void killZoneOnlyWithFastdeath() {
		play("arena2");
		// In arena2 walking down to y 3 costs nothing; in world the step to y 10 costs 2 health,
		// and with 1 health left the next step kills.
		assertTrue(run("join Dora", "tp Dora arena2 20 5 0", "move Dora 20 4 0", "move Dora 20 3 0", "look Dora").contains("health 20.0, alive"));
		play("world");
		assertTrue(run("tp Dora world 20 11 0", "move Dora 20 10 0", "look Dora").contains("health 18.0, alive"));
		assertTrue(run("damage Dora 17 CONTACT", "move Dora 20 9 0", "look Dora").contains("health 0.0, dead"));
	}
}
