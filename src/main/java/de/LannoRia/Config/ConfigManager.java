/*
 * Keeps message texts in messages.yml in the data folder of the plugin looked up by name. Nothing
 * is cached: every getter resolves the plugin and path again, and getFileConfiguration re-reads
 * the file from disk on each call. A change therefore survives only if that same loaded object is
 * saved.
 */
package de.LannoRia.Config;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager {
	
	public static void loadConfig() throws IOException {
		
		File folder = getFolder();
		File file = getFile();
		FileConfiguration cfg = getFileConfiguration();
		
		// mkdir creates only the last directory level, so the parent of the data folder must
		// already exist.
		if(!folder.isDirectory()) {
			folder.mkdir();
		}
		
		if(!file.exists()) {
			try {
				cfg.options().copyDefaults(true);
				cfg.save(getFile());
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
		
	}
	
	public static File getFolder() {
		return Bukkit.getPluginManager().getPlugin("Spendenziel").getDataFolder();
	}
	public static File getFile() {
		return new File(getFolder(), "messages.yml");
	}
	public static FileConfiguration getFileConfiguration() {
		return YamlConfiguration.loadConfiguration(getFile());
	}
	
	public static void setMessage(String message, String name) {
		// The same loaded configuration is modified and saved, otherwise the change would be lost
		FileConfiguration cfg = getFileConfiguration();
		// Only keys already present are changed; an unknown key leaves the content as read, yet
		// the file is still rewritten.
		if(cfg.isSet(name)) {
			cfg.set(name, message);
		}
		try {
			cfg.save(getFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void saveFile() {
		if(!getFile().exists()) { 
			try {
				getFile().createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			getFileConfiguration().save(getFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
