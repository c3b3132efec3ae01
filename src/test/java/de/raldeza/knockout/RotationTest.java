/*
 * Checks the timed rotation on a server with two maps. The kit switch gives a countdown, a switch
 * message, a title and a new inventory, and leaves the position alone. The map switch gives a
 * title, a teleport, blindness, and sidebar and action bar updates. It also checks that minutes
 * are not cut at an hour, and the server list MOTD with and without bungeecord.
 */
package de.raldeza.knockout;

import static de.raldeza.knockout.TestServer.*;
import static org.junit.Assert.*;

import de.raldeza.knockout.utils.GameManager;

import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.Test;

public class RotationTest {

	@BeforeClass
	public static void startServer() throws Exception {
		fresh("Maps/world.yml", map("world", true), "Maps/arena2.yml", map("arena2", false));
	}

	/**
	 * Gives a time the given milliseconds from now, for switch times and for testing the time
	 * formats.
	 */
	private static Calendar in(int milliseconds) {
		Calendar time = Calendar.getInstance();
		time.add(Calendar.MILLISECOND, milliseconds);
		return time;
	}

	@Test
	public void kitAndMapSwitch() {
		// Build mode lets Alice drop her stick, so the kit switch must give it back.
		assertTrue(run("join Alice", "op Alice", "Alice /build", "drop Alice 0", "tp Alice world 30 64 0").contains("[Alice] dropped {type=STICK"));
		// Due in 2.5 s with a 3.5 s wait, so the countdown message and the switch both fall inside
		// the wait.
		GameManager.setNextkit(in(2500));
		String out = run("wait 3.5", "look Alice");
		assertTrue(out.contains("§7Das Kit wird in §c"));
		assertTrue(out.contains("[Alice] §9KnockOut §7| §r§7Das Kit wurde zu §c'Knockback' §7gewechselt."));
		assertTrue(out.contains("[Alice] title §7➟ Neues Kit | §cKnockback"));
		assertTrue(out.contains("[Alice] inventory 0={type=STICK"));
		assertTrue(out.contains("[Alice] at world 30.0 64.0 0.0"));
		GameManager.setNextmap(in(0));
		out = run("wait 1.2", "look Alice");
		String map = GameManager.getPlayedmap().getMapname();
		assertTrue(out.contains("[Alice] title §7➟ Neue Map | §e" + map));
		assertTrue(out.contains("[Alice] at " + map + " 0.0 64.0 0.0"));
		assertTrue(out.contains("[Alice] effects [BLINDNESS 25t x2]"));
		assertTrue(out.contains("§7»§9§c " + map + ", "));
		assertTrue(out.contains(", action bar §7Nächste Map: §e") && out.contains(" §7§l| §7Nächstes Kit: §c9:5"));
	}

	@Test
	public void minutesAreNotCutAtAnHour() {
		// The extra half second keeps 75 minutes from showing as 74:59 while the call runs; the
		// result must stay 75:00, not be cut at the hour.
		assertEquals("75:00", GameManager.remainingTime(in(75 * 60000 + 500)));
		assertEquals("60:00", GameManager.remainingTime(in(60 * 60000 + 500)));
		assertEquals("75 Minuten", GameManager.remainingTimeinChat(in(75 * 60000 + 500)));
	}

	@Test
	public void pingMotd() throws Exception {
		String motd = "MOTD {\"map\":\"" + GameManager.getPlayedmap().getMapname() + "\",\"kit\":\"Knockback\",\"map_duration\":\"9:5";
		assertTrue(run("ping").contains(motd));
		// After the reload with bungeecord off, the MOTD is the server's own instead of the map
		// and kit data.
		config("bungeecord", false);
		assertTrue(run("/knockout reload", "ping").endsWith("\nMOTD A Minecraft Server"));
	}
}
