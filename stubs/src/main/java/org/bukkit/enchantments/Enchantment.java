// Stand-in for Spigot 1.8.8.
package org.bukkit.enchantments;

public class Enchantment {
	public static final Enchantment KNOCKBACK = new Enchantment("KNOCKBACK");
	private final String name;

	protected Enchantment(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Knows only KNOCKBACK; Bukkit knows every enchantment.
	 */
	public static Enchantment getByName(String name) {
		return KNOCKBACK.name.equals(name) ? KNOCKBACK : null;
	}
}
