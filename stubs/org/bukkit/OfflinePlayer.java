// Stand-in for the Bukkit API (no registry serves it): only the members this plug-in and the stand-in server use.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {

	String getName();

	UUID getUniqueId();

	boolean hasPlayedBefore();
}
