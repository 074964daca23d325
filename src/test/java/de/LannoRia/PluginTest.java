/*
 * Shared base of the plug-in tests. It starts the plug-in once, then before each test clears the
 * static event state, tasks, config and inventories, and puts Alice (op) and Bob online. Helpers
 * feed lines to Server.console, advance Server.scheduler tick by tick, edit config.yml and reload
 * it, count items, and look for expected messages in Server.output. A line such as "Bob: /money"
 * runs as that player, and a plain line such as "join Carol" or "/money" runs on the console.
 */
package de.LannoRia;

import static org.junit.jupiter.api.Assertions.assertTrue;

import de.LannoRia.Config.ConfigManager;
import de.LannoRia.Economy.EconomyAPI;
import de.LannoRia.Main.Main;
import de.LannoRia.Manager.Spendenzielmanager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import standin.Server;

/**
 * Starts the plug-in once from plugin.yml on the stand-in server, in target/server, and drives it with console lines.
 */
abstract class PluginTest {

	/**
	 * Static, so every test class reuses the same plug-in, and start only runs while it is still
	 * null.
	 */
	static Main plugin;

	@BeforeAll
	static void start() throws Exception {
		if(plugin == null) {
			// Clears what an earlier run left in the working directory. Walking the paths in
			// reverse order deletes files before their folders.
			for(String name : new String[] {"plugins", "players.txt", "ops.txt"}) {
				if(Files.exists(Paths.get(name))) {
					try(Stream<Path> files = Files.walk(Paths.get(name))) {
						files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
					}
				}
			}
			// The cast fails if Server.start gives back a plug-in other than Main.
			plugin = (Main) Server.start();
		}
	}

	/**
	 * No event, no tasks, the default config.yml, Alice (op) and Bob online with 10000 each and empty inventories.
	 */
	@BeforeEach
	void reset() throws IOException {
		// Cancelled first, so timers and countdowns of the last test cannot fire during this one.
		Bukkit.getScheduler().cancelAllTasks();
		// These fields are static and outlive each test unless reset here.
		Spendenzielmanager.isRunning = Spendenzielmanager.isRunningForEventInfo = Spendenzielmanager.Globalmute = false;
		Spendenzielmanager.ForceFinish = Spendenzielmanager.noWin = false;
		Spendenzielmanager.entries.clear();
		Spendenzielmanager.items.clear();
		// Copies the bundled config.yml over any edits made by config(). messages.yml is not
		// restored here.
		Files.copy(plugin.getResource("config.yml"), configFile().toPath(), StandardCopyOption.REPLACE_EXISTING);
		plugin.reloadConfig();
		for(String name : new String[] {"Alice", "Bob", "Carol"}) {
			for(int i = 0; i < 36; i++) {
				Server.player(name).getInventory().setItem(i, null);
			}
		}
		// Emptying the online list and then joining again leaves Alice and Bob online and Carol
		// offline.
		Server.online.clear();
		run("join Alice", "op Alice", "join Bob");
		EconomyAPI.setMoney(uuid("Alice"), 10000L);
		EconomyAPI.setMoney(uuid("Bob"), 10000L);
		// Emptied last, so join lines and setup messages cannot satisfy a later assertion.
		Server.output.clear();
	}

	static void run(String... lines) {
		for(String line : lines) {
			Server.console(line);
		}
	}

	/**
	 * One call of Server.scheduler.tick() is one game tick. At 20 ticks a second, tick(1200) is
	 * one minute.
	 */
	static void tick(int ticks) {
		for(int i = 0; i < ticks; i++) {
			Server.scheduler.tick();
		}
	}

	static UUID uuid(String name) {
		return Server.player(name).getUniqueId();
	}

	static File configFile() {
		return new File(plugin.getDataFolder(), "config.yml");
	}

	/**
	 * Changes config.yml and reloads it with /spendenziel reload.
	 */
	static void config(String key, Object value) throws IOException {
		// The edit goes through the file and through /spendenziel reload sent by op Alice, so the
		// plug-in's own reload path is used.
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(configFile());
		cfg.set(key, value);
		cfg.save(configFile());
		run("Alice: /spendenziel reload");
	}

	static int count(String name, Material material) {
		int amount = 0;
		for(ItemStack item : Server.player(name).getInventory().getContents()) {
			// Empty slots add nothing, and each matching stack adds its amount.
			amount += item != null && item.getType() == material ? item.getAmount() : 0;
		}
		return amount;
	}

	/**
	 * Each line of the message (or message list) key, coloured, with %prefix% and the given placeholder pairs
	 * replaced, was printed behind who.
	 */
	static void said(String who, String key, String... pairs) {
		// A key that holds a list is checked line by line. For a plain string getStringList gives
		// an empty list, so the single value is checked instead.
		List<String> texts = ConfigManager.getFileConfiguration().getStringList(key);
		if(texts.isEmpty()) {
			texts = Collections.singletonList(ConfigManager.getFileConfiguration().getString(key));
		}
		for(String text : texts) {
			String line = ChatColor.translateAlternateColorCodes('&', text).replace("%prefix%", Spendenzielmanager.getPrefix());
			// pairs runs placeholder, value, placeholder, value. For example ("%Money%", "10'000")
			// turns "%Money%" into "10'000".
			for(int i = 0; i < pairs.length; i += 2) {
				line = line.replace(pairs[i], pairs[i + 1]);
			}
			// The whole printed line must match: the speaker tag such as "[Bob] " followed by the
			// coloured, filled-in text.
			assertTrue(Server.output.contains(who + line), who + line + " not in " + Server.output);
		}
	}
}
