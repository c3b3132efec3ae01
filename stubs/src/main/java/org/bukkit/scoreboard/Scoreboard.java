// Stand-in for Spigot 1.8.8: objectives and teams; a sidebar line is a team's prefix, entry and suffix.
package org.bukkit.scoreboard;

import java.util.*;

public class Scoreboard {
	private final List<Objective> objectives = new ArrayList<>();
	private final Map<String, Team> teams = new LinkedHashMap<>();

	public Objective registerNewObjective(String name, String criteria) {
		Objective objective = new Objective();
		objectives.add(objective);
		return objective;
	}

	public Team registerNewTeam(String name) {
		Team team = new Team();
		teams.put(name, team);
		return team;
	}

	public Team getTeam(String name) {
		return teams.get(name);
	}

	/** Stand-in: the sidebar's title and lines, highest score first. */
	public List<String> getSidebar() {
		List<String> lines = new ArrayList<>();
		for (Objective objective : objectives) {
			if (objective.slot != DisplaySlot.SIDEBAR)
				continue;
			lines.add(objective.displayName);
			objective.scores.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(score -> {
				String line = score.getKey();
				for (Team team : teams.values())
					if (team.entries.contains(line))
						line = team.prefix + line + team.suffix;
				lines.add(line);
			});
		}
		return lines;
	}
}
