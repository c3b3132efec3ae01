/*
 * Checks /knockout: the help text for no argument and for an unknown one, refusal for a
 * non-operator, and that reload picks up a changed prefix and stats mode from the config.
 */
package de.raldeza.knockout;

import static de.raldeza.knockout.TestServer.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class KnockoutCommandTest {

	@Test
	public void helpAndReload() throws Exception {
		fresh("Maps/world.yml", map("world", true));
		String help = "§9KnockOut §7| §r§7➟ Verwendung: §c/knockout\n[Alice] §7➟ §e/knockout reload";
		String out = run("join Alice", "op Alice", "join Bob", "Alice /knockout", "Alice /knockout foo", "Bob /knockout");
		assertEquals(2, count(out, java.util.regex.Pattern.quote(help)));
		assertTrue(out.contains("[Bob] §9KnockOut §7| §r§cDu hast nicht genügend Rechte."));
		// The new prefix and the disabled stats are expected in the replies after the reload
		// below.
		config("prefix", "&cNeu &r");
		config("stats", "off");
		out = run("Alice /knockout reload", "Alice /stats");
		assertTrue(out.contains("[Alice] §cNeu §r§cKnockout wurde neu geladen."));
		assertTrue(out.contains("[Alice] §cNeu §r§cDie Stats wurden deaktiviert."));
	}
}
