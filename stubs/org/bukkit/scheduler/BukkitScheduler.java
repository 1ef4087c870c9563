package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for Bukkit's scheduler: a task waits for its tick and runs on the thread that advances
 * the ticks. Tasks may be handed in from any thread; each call to tick first leaves other threads
 * one tick's time (50 ms, as on a server) to hand theirs in.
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

	public void tick(int ticks) throws InterruptedException {
		Thread.sleep(50);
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
