// Stand-in for Spigot 1.8.8.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {
	DisplaySlot slot;
	String displayName;
	final Map<String, Integer> scores = new LinkedHashMap<>();

	public void setDisplaySlot(DisplaySlot slot) {
		// Other objectives keep this slot, unlike Spigot, so several can share the sidebar.
		this.slot = slot;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Score getScore(String entry) {
		return score -> scores.put(entry, score);
	}
}
