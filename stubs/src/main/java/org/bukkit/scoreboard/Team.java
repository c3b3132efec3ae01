// Stand-in for Spigot 1.8.8.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

public class Team {
	String prefix = "", suffix = "";
	final Set<String> entries = new HashSet<>();

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public void addEntry(String entry) {
		// An entry already on another team stays there, unlike Spigot, which moves it.
		entries.add(entry);
	}
}
