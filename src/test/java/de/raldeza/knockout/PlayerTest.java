/*
 * Checks what a player meets: joining without a join message at the map spawn with the default
 * kit, the sidebar and a stats file, and leaving without a quit message. Build mode, which only
 * operators can switch on, lets drops, block breaks, placements and clicks through.
 */
package de.raldeza.knockout;

import static de.raldeza.knockout.TestServer.*;
import static org.junit.Assert.*;

import java.io.File;

import org.bukkit.Bukkit;
import org.junit.BeforeClass;
import org.junit.Test;

public class PlayerTest {

	@BeforeClass
	public static void startServer() throws Exception {
		fresh("Maps/arena2.yml", map("arena2", false));
	}

	@Test
	public void joinLoginAndQuit() {
		String out = run("join Alice", "look Alice");
		assertFalse(out.contains("joined the game"));
		assertTrue(out.contains("[Alice] at arena2 0.0 64.0 0.0"));
		assertTrue(out.contains("[Alice] inventory 0={type=STICK, amount=1, damage=0, name=§5KnockOut, enchants={KNOCKBACK=1}}, armour [{type=LEATHER_BOOTS"));
		assertTrue(out.contains("[Alice] sidebar [§bmcserver.example §8| §9KnockOut, §2, §7Kit,  §7»§0§c Knockback, §a§b§c, §7Map,  §7»§9§c arena2, §a§b]"));
		assertTrue(new File(DIR + "Stats/" + Bukkit.getOnlinePlayers().iterator().next().getUniqueId() + ".yml").isFile());
		assertFalse(run("quit Alice").contains("left the game"));
	}

	@Test
	public void buildMode() {
		// Each try is one TestServer command; joined by newlines they run as four commands, each
		// cancelled outside build mode.
		String[] tries = {"drop Bob 0", "break Bob", "place Bob", "click Bob 1"};
		String out = run("join Bob", "op Bob", "join Carl", "Carl /build", String.join("\n", tries));
		assertTrue(out.contains("[Carl] §9KnockOut §7| §r§cDu hast nicht genügend Rechte."));
		assertEquals(4, count(out, "\\[Bob\\] (drop|break|place|click) cancelled"));
		// Bob quits and rejoins while still in build mode and is reminded of it on joining.
		out = run("Bob /build", String.join("\n", tries), "quit Bob", "join Bob");
		assertTrue(out.contains("[Bob] §9KnockOut §7| §r§aDu kannst nun bauen"));
		assertFalse(out.contains("cancelled"));
		assertTrue(out.contains("[Bob] dropped {type=STICK"));
		assertTrue(out.contains("[Bob] §9KnockOut §7| §r§cDu bist noch im Build-Modus!"));
		// Once build mode is off again, the very next placement is cancelled.
		out = run("Bob /build", "place Bob");
		assertTrue(out.contains("[Bob] §9KnockOut §7| §r§cDu kannst nicht mehr bauen\n[Bob] place cancelled"));
	}
}
