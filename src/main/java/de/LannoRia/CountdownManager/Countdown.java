package de.LannoRia.CountdownManager;

import de.LannoRia.Main.Main;

import org.bukkit.scheduler.BukkitRunnable;

public class Countdown {
	
	public interface CountdownTick {
		void onTick(int tick);
	}
	
	/**
	 * Calls onTick(seconds), onTick(seconds - 1), ... down to onTick(0), one call a second (20
	 * ticks), then stops.
	 */
	public static void BCountdown(int seconds, CountdownTick tick) {
		new BukkitRunnable() {
			int left = seconds;
			
			@Override
			public void run() {
				tick.onTick(left);
				if(left-- <= 0) {
					cancel();
				}
			}
		}.runTaskTimer(Main.getInstance(), 0, 20);
	}

}
