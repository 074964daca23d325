package de.LannoRia.Main;

import de.LannoRia.Commands.CMD_Money;
import de.LannoRia.Commands.CMD_Spendenziel;
import de.LannoRia.Config.ConfigManager;
import de.LannoRia.Enum.Lang;
import de.LannoRia.Listeners.EV_AsyncPlayerChatEvent;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	private static Main instance;
	
	public static Main getInstance() {
		return instance;
	}
	
	/**
	 * Writes config.yml and messages.yml where they are missing, then hands out the commands and
	 * the chat listener.
	 */
	@Override
	public void onEnable() {
		instance = this;
		saveDefaultConfig();
		try {
			ConfigManager.loadConfig();
			// loadConfig leaves an empty file where there was none: Lang's defaults and the keys
			// of the messages.yml resource fill in what the file lacks.
			YamlConfiguration cfg = YamlConfiguration.loadConfiguration(ConfigManager.getFile());
			for(Lang lang : Lang.values()) {
				if(!cfg.isSet(lang.getPath())) {
					cfg.set(lang.getPath(), lang.getDefault());
				}
			}
			cfg.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(getResource("messages.yml"), StandardCharsets.UTF_8)));
			cfg.options().copyDefaults(true);
			cfg.save(ConfigManager.getFile());
			Lang.setFile(cfg);
		} catch (IOException e) {
			e.printStackTrace();
		}
		getCommand("money").setExecutor(new CMD_Money());
		getCommand("spendenziel").setExecutor(new CMD_Spendenziel());
		Bukkit.getPluginManager().registerEvents(new EV_AsyncPlayerChatEvent(), this);
	}

}
