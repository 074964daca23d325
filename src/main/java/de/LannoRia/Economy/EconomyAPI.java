/*
 * Stores a Long balance per player UUID under the key "<uuid>.Money" in economy.yml. The file is
 * parsed once, when the class initializes, into the shared static cfg. Each mutating call then
 * writes the whole file back at once.
 */
package de.LannoRia.Economy;

import de.LannoRia.Utils.Data;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;

public class EconomyAPI {

	public static File file = new File(Data.folder + "economy.yml");
	public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static void saveFile() {
		if(!file.exists()) {
			try {
				file.createNewFile();
				
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static Long getMoney(UUID uuid) {
		return cfg.getLong(uuid + ".Money");
	}
	
	public static void addMoney(UUID uuid, Long Money) {
		// Read-modify-write: a stored 50 plus 20 saves 70, and a UUID without an entry starts from
		// 0, the getLong default.
		cfg.set(uuid + ".Money", getMoney(uuid) + Money);
		saveFile();
	}
	
	public static void setMoney(UUID uuid, Long Money) {
		cfg.set(uuid + ".Money", Money);
		saveFile();
	}
	
	public static void removeMoney(UUID uuid, Long Money) {
		cfg.set(uuid + ".Money", getMoney(uuid) - Money);
		saveFile();
	}
}
