// Stand-in for Spigot 1.8.8.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack implements Cloneable {
	private final Material type;
	private final int amount;
	private final short durability;
	private ItemMeta meta;

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		durability = damage;
		meta = type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
	}

	public Material getType() {
		return type;
	}

	/** A copy; changes count once handed back to setItemMeta. */
	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta.clone();
		return true;
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount, durability);
		copy.meta = meta.clone();
		return copy;
	}

	/**
	 * Spigot writes damage and amount only when not default and nests the meta under one key; this
	 * stub always writes all three and puts name, lore, enchantments and owner straight into the
	 * map.
	 */
	public Map<String, Object> serialize() {
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("type", type.name());
		map.put("amount", amount);
		map.put("damage", durability);
		if (meta.getDisplayName() != null)
			map.put("name", meta.getDisplayName());
		if (meta.getLore() != null)
			map.put("lore", meta.getLore());
		Map<String, Integer> enchants = new LinkedHashMap<>();
		meta.getEnchants().forEach((enchantment, level) -> enchants.put(enchantment.getName(), level));
		if (!enchants.isEmpty())
			map.put("enchants", enchants);
		if (meta instanceof SkullMeta && ((SkullMeta) meta).getOwner() != null)
			map.put("owner", ((SkullMeta) meta).getOwner());
		return map;
	}

	@SuppressWarnings("unchecked")
	public static ItemStack deserialize(Map<String, Object> map) {
		ItemStack item = new ItemStack(Material.valueOf((String) map.get("type")), ((Number) map.get("amount")).intValue(), ((Number) map.get("damage")).shortValue());
		item.meta.setDisplayName((String) map.get("name"));
		item.meta.setLore((List<String>) map.get("lore"));
		Map<String, Integer> enchants = (Map<String, Integer>) map.get("enchants");
		if (enchants != null)
			enchants.forEach((name, level) -> item.meta.addEnchant(Enchantment.getByName(name), level, true));
		if (item.meta instanceof SkullMeta)
			((SkullMeta) item.meta).setOwner((String) map.get("owner"));
		return item;
	}

	@Override
	public String toString() {
		return serialize().toString();
	}
}
