// Stand-in for the Bukkit API (no registry serves it): only the members this plug-in and the stand-in server use.
package org.bukkit.scheduler;

public interface BukkitTask {

	int getTaskId();

	void cancel();
}
