// Stand-in for the Bukkit API (no registry serves it): only the members this plug-in and the stand-in server use.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

import standin.Server;
import standin.StandInInventory;

/**
 * Hands every call on to the stand-in server in standin.Server.
 */
public final class Bukkit {

	private Bukkit() {
	}

	public static Player getPlayer(String name) {
		return Server.online.get(name.toLowerCase());
	}

	public static OfflinePlayer getOfflinePlayer(String name) {
		return Server.player(name);
	}

	public static OfflinePlayer getOfflinePlayer(UUID uuid) {
		return Server.player(uuid);
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return Server.online.values();
	}

	public static int broadcastMessage(String message) {
		Server.print("[Broadcast] ", message);
		return Server.online.size();
	}

	public static BukkitScheduler getScheduler() {
		return Server.scheduler;
	}

	public static PluginManager getPluginManager() {
		return Server.pluginManager;
	}

	public static PluginCommand getPluginCommand(String name) {
		return Server.commands.get(name.toLowerCase());
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new StandInInventory(size, title);
	}
}
