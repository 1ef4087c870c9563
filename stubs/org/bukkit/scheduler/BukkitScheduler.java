package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for Bukkit's scheduler: a task waits for its tick and runs on the thread that advances
 * the ticks. Tasks may be handed in from any thread.
 */
public class BukkitScheduler {
	private final Map<Long, List<Runnable>> tasks = new HashMap<Long, List<Runnable>>();
	private long currentTick;

	public synchronized void runTaskLater(Plugin plugin, Runnable task, long delay) {
		long due = currentTick + Math.max(1, delay);
		if (!tasks.containsKey(due)) {
			tasks.put(due, new ArrayList<Runnable>());
		}
		tasks.get(due).add(task);
	}

	public synchronized long getCurrentTick() {
		return currentTick;
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			List<Runnable> due;
			synchronized (this) {
				due = tasks.remove(++currentTick);
			}
			if (due != null) {
				for (Runnable task : due) {
					task.run();
				}
			}
		}
	}
}
