// Stand-in for Spigot 1.8.8: sync tasks, delayed or repeating, counted in ticks.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final Map<Integer, Task> tasks = new LinkedHashMap<>();
	private long tick;
	private int lastId;

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return scheduleSyncRepeatingTask(plugin, task, delay, -1);
	}

	/** The task first runs after delay ticks (at least one), then every period ticks. */
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		Task t = new Task();
		t.runnable = task;
		t.next = tick + Math.max(delay, 1);
		t.period = period;
		tasks.put(++lastId, t);
		return lastId;
	}

	/** Called by the server once a tick. */
	public void run(long now) {
		tick = now;
		for (Map.Entry<Integer, Task> e : new ArrayList<>(tasks.entrySet())) {
			Task task = e.getValue();
			if (task.next > now)
				continue;
			if (task.period > 0)
				task.next = now + task.period;
			else
				tasks.remove(e.getKey());
			try {
				task.runnable.run();
			} catch (Throwable t) {
				Bukkit.getServer().error("Task #" + e.getKey() + " generated an exception", t);
			}
		}
	}

	private static class Task {
		Runnable runnable;
		long next, period;
	}
}
