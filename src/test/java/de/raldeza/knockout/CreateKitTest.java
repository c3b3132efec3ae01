/*
 * Drives the /createkit menu end to end: naming a kit in the anvil, setting its duration, saving
 * it to Kits/Pro.yml and checking the stored items and armor. It then checks that a second kit of
 * the same name is refused, that an argument gets the usage text, that closing the anvil leaves no
 * name tag behind, and that an anvil left untouched keeps the suggested name.
 */
package de.raldeza.knockout;

import static de.raldeza.knockout.TestServer.*;
import static org.junit.Assert.*;

import java.io.File;
import java.util.List;
import java.util.regex.*;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class CreateKitTest {

	@Test
	@SuppressWarnings("unchecked")
	public void createKitNamedInTheAnvil() throws Exception {
		fresh("Maps/world.yml", map("world", true));
		// Slot 10 of the menu opens the anvil, which shows a name tag in its left input.
		String out = run("join Alice", "op Alice", "give Alice DIAMOND_SWORD", "Alice /createkit", "click Alice 10", "look Alice");
		assertTrue(out.contains("window Repairing 0={type=NAME_TAG"));
		// Clicking output slot 2 takes the typed name; the wait gives the menu time to reopen
		// before the look.
		out = run("rename Alice Pro", "click Alice 2", "wait 0.3", "look Alice");
		assertTrue(out.contains("window §cCreate Kit"));
		assertTrue(out.contains("10={type=APPLE, amount=1, damage=0, name=§7Kitname: §cPro}"));
		assertFalse(out.contains("NAME_TAG"));
		// 16 opens the duration sub-menu, ten clicks on 12 count down to the floor with exactly
		// one warning sound, 14 counts up once to 2 minutes and 18 goes back.
		out = run("click Alice 16", times(10, "click Alice 12"), "click Alice 14", "click Alice 18", "look Alice");
		assertEquals(1, count(out, "sound WITHER_HURT"));
		assertTrue(out.contains("16={type=WATCH, amount=1, damage=0, name=§7Duration: §c2m}"));
		assertTrue(run("click Alice 13").contains("[Alice] §9KnockOut §7| §r§7Das Kit §e'Pro' §7wurde §eerfolgreich §7erstellt."));
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(new File(DIR + "Kits/Pro.yml"));
		assertEquals("Pro", cfg.getString("kitname"));
		assertEquals(2, cfg.getInt("duration"));
		// The sword given to Alice at the start is saved as the kit's second item.
		assertEquals(Material.DIAMOND_SWORD, ((List<ItemStack>) cfg.get("items")).get(1).getType());
		assertEquals(Material.LEATHER_BOOTS, ((List<ItemStack>) cfg.get("armor")).get(0).getType());
		out = run("Alice /createkit", "click Alice 10", "rename Alice Pro", "click Alice 2", "wait 0.3", "click Alice 13", "Alice /createkit x");
		assertTrue(out.contains("§7Kit §c'Pro' §7existiert bereits!"));
		assertTrue(out.contains("[Alice] §9KnockOut §7| §r§7Verwendung: §e/createkit"));
		// Closing the anvil instead of clicking its output must still remove the name tag.
		assertFalse(run("Alice /createkit", "click Alice 10", "close Alice", "look Alice").contains("NAME_TAG"));
		// Reads the menu's suggested name; with nothing typed, clicking the output must keep it
		// and save the kit under it.
		Matcher name = Pattern.compile("Kitname: §c(\\w+)}").matcher(run("Alice /createkit", "look Alice"));
		assertTrue(name.find());
		out = run("click Alice 10", "click Alice 2", "wait 0.3", "look Alice", "click Alice 13");
		assertTrue(out.contains("10={type=APPLE, amount=1, damage=0, name=§7Kitname: §c" + name.group(1) + "}"));
		assertTrue(new File(DIR + "Kits/" + name.group(1) + ".yml").exists());
	}
}
