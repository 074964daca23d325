/*
 * Checks what onEnable leaves behind. config.yml holds its seven keys, and messages.yml holds
 * every Lang default unchanged and every top-level key of the bundled messages.yml. The /money and
 * /spendenziel commands and the chat listener then answer as registered.
 */
package de.LannoRia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.LannoRia.Enum.Lang;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

import standin.Server;

class StartTest extends PluginTest {

	@Test
	void startWritesBothFilesAndHandsOutCommandsAndListener() throws Exception {
		FileConfiguration config = YamlConfiguration.loadConfiguration(configFile());
		for(String key : new String[] {"Chance", "Globalmute beim Start", "Globalmute Timer", "Maximaler Einsatz", "Giveall Zeit", "Event infos", "Event info timer"}) {
			assertTrue(config.isSet(key), key);
		}
		FileConfiguration messages = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "messages.yml"));
		for(Lang lang : Lang.values()) {
			assertEquals(lang.getDefault(), messages.getString(lang.getPath()));
		}
		// Scans the bundled messages.yml. Lines that start with neither a space nor "-" are
		// top-level keys, named by the text before the first colon.
		new BufferedReader(new InputStreamReader(plugin.getResource("messages.yml"), StandardCharsets.UTF_8)).lines()
				.filter(line -> !line.startsWith(" ") && !line.startsWith("-"))
				.forEach(line -> assertTrue(messages.isSet(line.substring(0, line.indexOf(':'))), line));
		// Checked on its own, since the line scan sees only top-level keys.
		assertTrue(messages.isSet("Info inv.Lore list"));

		// One line each proves both executors and the listener are in place: the mute from the
		// start cancels Bob's chat.
		run("Alice: /money", "Alice: /spendenziel", "Alice: /spendenziel start 1000 100 2m Test", "Bob: hallo");
		said("[Alice] ", "Dein Money", "%Money%", "10'000");
		said("[Alice] ", "Overall usage");
		said("[Bob] ", "Globalmute Nachricht");
		assertFalse(Server.output.contains("<Bob> hallo"));
	}
}
