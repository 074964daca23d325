/*
 * Routes the Spendenziel command from a player to Spendenzielmanager, choosing the action first by
 * argument count and then by the first word, compared case-insensitively. Any unmatched count or
 * word sends Spendenzielmanager's usage text.
 */
package de.LannoRia.Commands;

import de.LannoRia.Config.ConfigManager;
import de.LannoRia.Main.Main;
import de.LannoRia.Manager.Spendenzielmanager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CMD_Spendenziel implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Non-players get false, which makes Bukkit print the plugin.yml usage; nothing else runs.
		if(!(sender instanceof Player))
		return false;
		Player p = (Player)sender;
		if(cmd.getName().equalsIgnoreCase("Spendenziel")) {
			// Start needs at least five arguments. The whole array is passed on, so the manager
			// reads the rest by position.
			if(args.length >= 5) {
				if(args[0].equalsIgnoreCase("Start")) {
					Spendenzielmanager.StartSpendenZiel(args, p);
				} else {
		        	p.sendMessage(Spendenzielmanager.SpendenZielUsage());
				}
			} else if(args.length == 2) {
				if(args[0].equalsIgnoreCase("teilnehmen")) {
					Spendenzielmanager.SpendenZielTeilnehmen(p, args);
				} else if(args[0].equalsIgnoreCase("add")) {
					Spendenzielmanager.SpendenZielEntriesAdd(p, args);
				} else if(args[0].equalsIgnoreCase("remove")) {
					Spendenzielmanager.SpendenZielEntriesRemove(p, args);
				} else {
		        	p.sendMessage(Spendenzielmanager.SpendenZielUsage());
				}
			} else if (args.length == 1) {
				if(args[0].equalsIgnoreCase("setitems")) {
					Spendenzielmanager.setItems(p);
				} else if(args[0].equalsIgnoreCase("info")) {
	            	// The player's Updater entry is set to 1 before SpendenZielInfo runs, so that
	            	// call already sees it.
	            	Spendenzielmanager.Updater.put(p.getUniqueId(), 1L);
					Spendenzielmanager.SpendenZielInfo(p);
				} else if(args[0].equalsIgnoreCase("end") || args[0].equalsIgnoreCase("finish")) {
					Spendenzielmanager.SpendenZielEnd(p);
				} else if(args[0].equalsIgnoreCase("reload")) {
					// Rereads the config file and then the plugin's own config; no reply is sent
					// to the player.
					YamlConfiguration.loadConfiguration(ConfigManager.getFile());
					Main.getInstance().reloadConfig();
				} else {
		        	p.sendMessage(Spendenzielmanager.SpendenZielUsage());
				}
			} else {
			   	p.sendMessage(Spendenzielmanager.SpendenZielUsage());
			}
		}
		return true;
	}

}
