/*
 * Blocks chat while the global mute is on: a player without the GlobalmuteBypass permission has
 * the message cancelled and instead receives the configured "Globalmute Nachricht" text.
 */
package de.LannoRia.Listeners;

import de.LannoRia.Config.ConfigManager;
import de.LannoRia.Manager.Spendenzielmanager;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class EV_AsyncPlayerChatEvent implements Listener{
	
	@EventHandler
	public void on(AsyncPlayerChatEvent e) {
		
		Player p = e.getPlayer();
		
		
		if(Spendenzielmanager.isGlobalmute()) {
			if(!p.hasPermission("GlobalmuteBypass")) {
				e.setCancelled(true);
				// Colour codes are translated before %prefix% is substituted, so any '&' codes
				// inside the prefix are sent untranslated.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Globalmute Nachricht")).replace("%prefix%", Spendenzielmanager.getPrefix()));
			}
		}
		
		
		
		
	}
	
	
	
}
