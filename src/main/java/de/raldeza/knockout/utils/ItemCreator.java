package de.raldeza.knockout.utils;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Builds the named items of the menus and kits. A null name leaves the item unnamed.
 */
public class ItemCreator {

	public static ItemStack createItem(Material material, int amount, String name) {
		return createItem(material, amount, name, 0);
	}

	/**
	 * data is the item's data value, such as a pane's colour.
	 */
	public static ItemStack createItem(Material material, int amount, String name, int data) {
		ItemStack item = new ItemStack(material, amount, (short) data);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}

	public static ItemStack createItem(Material material, int amount, String name, String[] lore) {
		ItemStack item = createItem(material, amount, name);
		ItemMeta meta = item.getItemMeta();
		meta.setLore(Arrays.asList(lore));
		item.setItemMeta(meta);
		return item;
	}

	public static ItemStack createItem(Material material, int amount, String name, Enchantment enchantment) {
		ItemStack item = createItem(material, amount, name);
		ItemMeta meta = item.getItemMeta();
		meta.addEnchant(enchantment, 1, true);
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * A player head of the owner, such as MHF_ArrowLeft; data value 3 is a player's head.
	 */
	public static ItemStack createHead(String name, String owner) {
		ItemStack item = createItem(Material.SKULL_ITEM, 1, name, 3);
		SkullMeta meta = (SkullMeta) item.getItemMeta();
		meta.setOwner(owner);
		item.setItemMeta(meta);
		return item;
	}
}
