// Stand-in for the Bukkit API (no registry serves it): only the members this plug-in and the stand-in server use.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/**
 * Works in ticks, 20 a second: a delay of 0 runs on the next tick.
 */
public interface BukkitScheduler {

	int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);

	BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period);

	void cancelTask(int taskId);

	void cancelTasks(Plugin plugin);

	void cancelAllTasks();

	boolean isQueued(int taskId);
}
