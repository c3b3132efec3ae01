// Stand-in for Spigot 1.8.8.
package org.bukkit.potion;

public class PotionEffectType {
	public static final PotionEffectType BLINDNESS = new PotionEffectType("BLINDNESS");
	private final String name;

	protected PotionEffectType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
