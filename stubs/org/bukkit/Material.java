// Stand-in for the Bukkit API (no registry serves it): only the members this plug-in and the stand-in server use.
package org.bukkit;

public enum Material {
	AIR, APPLE, DIAMOND, GOLD_INGOT, MUTTON, SIGN, STAINED_GLASS_PANE
}
