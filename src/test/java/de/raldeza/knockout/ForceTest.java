/*
 * Exercises /forcemap and /forcekit on a server with two maps and 28 kits, enough for a second kit
 * page. Each test opens the paged menu, clicks the page arrows, and picks the entry that is not
 * being played. It then forces the rotation by setting the next switch time to now, and checks
 * that the pick became the played map or kit and that the forced value was cleared.
 */
package de.raldeza.knockout;

import static de.raldeza.knockout.TestServer.*;
import static org.junit.Assert.*;

import de.raldeza.knockout.utils.GameManager;
import de.raldeza.knockout.utils.kit.Kit;
import de.raldeza.knockout.utils.mao.Map;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class ForceTest {

	/** Two maps and 28 kits, one more than a page holds. */
	@BeforeClass
	public static void startServer() throws Exception {
		// fresh() takes alternating path and content pairs; each kit holds one stick named after
		// the kit and no armor.
		List<String> files = new ArrayList<>();
		for (int i = 0; i < 28; i++) {
			files.add("Kits/K" + i + ".yml");
			files.add("kitname: K" + i + "\nduration: 5\nitems:\n- ==: org.bukkit.inventory.ItemStack\n  type: STICK\n  amount: 1\n  damage: 0\n  name: K" + i + "\narmor: []\n");
		}
		files.addAll(java.util.Arrays.asList("Maps/world.yml", map("world", true), "Maps/arena2.yml", map("arena2", false)));
		fresh(files.toArray(new String[0]));
		run("join Alice", "op Alice", "join Bob");
	}

	@Test
	public void forcemap() {
		assertTrue(run("Bob /forcemap").contains("[Bob] §9KnockOut §7| §r§cDu hast nicht genügend Rechte. §7"));
		// Two maps fit on one page, so neither arrow is green and clicks on 34 and 35 leave page 1
		// open.
		String out = run("Alice /forcemap", "click Alice 34", "click Alice 35", "look Alice");
		assertTrue(out.contains("window §eMaps §71 0={type=PAPER"));
		assertTrue(out.contains("name=world, lore=[§7Duration: 10]") && out.contains("name=arena2, lore=[§7Duration: 10]"));
		assertTrue(out.contains("34={type=SKULL_ITEM, amount=1, damage=3, name=§7Zurück, owner=MHF_ArrowLeft} 35={type=SKULL_ITEM, amount=1, damage=3, name=§7Weiter, owner=MHF_ArrowRight}"));
		// Picks whichever of the first two maps is not being played, so the forced switch shows as
		// a change.
		int other = GameManager.getPlayedmap() == GameManager.getMaps().get(0) ? 1 : 0;
		Map map = GameManager.getMaps().get(other);
		out = run("click Alice " + other, "look Alice");
		assertTrue(out.contains("[Alice] §9KnockOut §7| §r§7Die nächste Map ist §e'" + map.getMapname() + "'§7."));
		assertFalse(out.contains("window"));
		run("tp Alice world 30 64 0");
		// Making the next map switch due now lets it happen within the following wait.
		GameManager.setNextmap(Calendar.getInstance());
		out = run("wait 1.2", "look Alice");
		assertSame(map, GameManager.getPlayedmap());
		assertTrue(out.contains("[Alice] at " + map.getMapname() + " 0.0 64.0 0.0"));
		assertNull(GameManager.getForcedmap());
	}

	@Test
	public void forcekit() {
		// 34 does nothing on page 1; the first 35 opens page 2, which holds only kit 27, and the
		// second 35 does nothing there.
		String out = run("Alice /forcekit", "click Alice 34", "click Alice 35", "click Alice 35", "look Alice");
		// Only the green arrows turn the page: back is grey on page 1, next is grey on the last.
		assertTrue(out.contains("window §eKits §72 0={type=PAPER, amount=1, damage=0, name=" + GameManager.getKits().get(27).getKitname() + "}"));
		assertTrue(out.contains("name=§aZurück") && out.contains("name=§7Weiter"));
		int other = GameManager.getPlayedkit() == GameManager.getKits().get(0) ? 1 : 0;
		Kit kit = GameManager.getKits().get(other);
		// Goes back to page 1 first, since the chosen index lies on that page.
		out = run("click Alice 34", "click Alice " + other, "look Alice");
		assertTrue(out.contains("[Alice] §9KnockOut §7| §r§7Das nächste Kit ist §c'" + kit.getKitname() + "'§7."));
		GameManager.setNextkit(Calendar.getInstance());
		out = run("wait 1.2", "look Alice");
		assertSame(kit, GameManager.getPlayedkit());
		assertTrue(out.contains("[Alice] title §7➟ Neues Kit | §c" + kit.getKitname()));
		// The kit's stick in slot 0 shows that the forced kit was handed out.
		assertTrue(out.contains("[Alice] inventory 0={type=STICK, amount=1, damage=0, name=" + kit.getKitname() + "}"));
		assertNull(GameManager.getForcedkit());
	}
}
