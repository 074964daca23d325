/*
 * Unit checks of the helpers: setMessage on an existing and a missing key, number formatting and
 * parsing in Maths, the remaining-time text of Spendenzielmanager, and German names and case forms
 * of ItemNames. These run on the plug-in started by PluginTest.
 */
package de.LannoRia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.LannoRia.Config.ConfigManager;
import de.LannoRia.Enum.ItemNamess.ItemNames;
import de.LannoRia.Enum.Lang;
import de.LannoRia.Manager.Spendenzielmanager;
import de.LannoRia.Utils.ItemBuilder;
import de.LannoRia.Utils.Maths;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class UtilsTest extends PluginTest {

	@Test
	void setMessageChangesOnlyAKeyThatExists() {
		// setMessage takes the value first and the key second, and writes only to a key that
		// exists. The last line puts the Lang default back so later tests see the original text.
		ConfigManager.setMessage("&aNeu", "Zahl");
		ConfigManager.setMessage("&aNeu", "Gibt es nicht");
		assertEquals("&aNeu", ConfigManager.getFileConfiguration().getString("Zahl"));
		assertFalse(ConfigManager.getFileConfiguration().isSet("Gibt es nicht"));
		ConfigManager.setMessage(Lang.ZAHL.getDefault(), "Zahl");
	}

	@Test
	void mathsFormatsAndChecksNumbers() {
		// Groups of three digits are split by apostrophes. shortMoney keeps whole units: 2500000
		// gives 2 MIO and 1999 gives 1 K, values under 1000 stay as they are, and -5 gives 0.
		assertEquals("1'234'567", Maths.asString(1234567L));
		assertEquals("1'234'567", Maths.String("1234567"));
		assertEquals("2 MIO", Maths.shortMoney(2500000L));
		assertEquals("1 K", Maths.shortMoney(1999L));
		assertEquals("3 MRD", Maths.shortMoney(3000000000L));
		assertEquals("9 TRIO", Maths.shortMoney(9000000000000000000L));
		assertEquals("999", Maths.shortMoney(999L));
		assertEquals("0", Maths.shortMoney(-5L));
		// 90061000 ms = 86400000 + 3600000 + 60000 + 1000, which is 0 weeks, 1 day, 1 hour, 1
		// minute and 1 second.
		assertEquals("§f0 §fWoche§8(§fn§8)§f1 §fTag§8(§fn§8)§f 1 §fStunde§8(§fn§8)§f 1 §fMinute§8(§fn§8)§f 1 §fSekunde§8(§fn§8)",
				Maths.getTime(90061000L));
		// Zero, negatives, text, decimals and 99999999999 (past the int range, but a valid long)
		// are checked here.
		assertTrue(Maths.isInt("1") && Maths.isLong("99999999999"));
		assertFalse(Maths.isInt("0") || Maths.isInt("-3") || Maths.isInt("x") || Maths.isInt("99999999999"));
		assertFalse(Maths.isLong("0") || Maths.isLong("1.5"));
	}

	@Test
	void remainingTimeSplitsIntoWholeUnits() {
		// The extra 500 ms covers the time that passes before getTime runs. So 7200500 reads as 2
		// h 0 min 0 s, and 3725500 = 3600000 + 120000 + 5000 + 500 reads as 1 h 2 min 5 s. An end
		// already past gives all zeros.
		Spendenzielmanager.endzeit = System.currentTimeMillis() + 7200500;
		assertEquals("2 Stunden 0 Minuten 0 Sekunden", Spendenzielmanager.getTime());
		Spendenzielmanager.endzeit = System.currentTimeMillis() + 3725500;
		assertEquals("1 Stunden 2 Minuten 5 Sekunden", Spendenzielmanager.getTime());
		Spendenzielmanager.endzeit = System.currentTimeMillis() - 1;
		assertEquals("0 Stunden 0 Minuten 0 Sekunden", Spendenzielmanager.getTime());
	}

	@Test
	void itemNamesInGerman() {
		// Materials without a German name give "Ungültiges Item", and an item with a display name
		// gives that name. The String form needs the exact constant name, so "sign" fails.
		assertEquals("Diamant", ItemNames.getMaterialName(Material.DIAMOND));
		assertEquals("Ungültiges Item", ItemNames.getMaterialName(Material.MUTTON));
		assertEquals("Goldbarren", ItemNames.getMaterialName(new ItemStack(Material.GOLD_INGOT, 1)));
		assertEquals("§aBesonders", ItemNames.getMaterialName(new ItemBuilder(Material.APPLE).name("§aBesonders").build()));
		assertEquals("Ungültiges Item", ItemNames.getMaterialName(new ItemStack(Material.MUTTON, 1)));
		assertEquals("Schild", ItemNames.getMaterialName("SIGN"));
		assertEquals("Ungültiges Item", ItemNames.getMaterialName("sign"));
		// The three case forms are first word capitalised, every word capitalised, and all upper
		// case.
		assertEquals("Brauner Pilz", ItemNames.BROWN_MUSHROOM.ErsterBuchstabeGroß());
		assertEquals("Buch Und Feder", ItemNames.BOOK_AND_QUILL.firstAllUpperCased());
		assertEquals("TNT", ItemNames.TNT.allUpperCased());
	}
}
