/*
 * Drives /spendenziel through a whole event. It covers start with its checks and its global mute,
 * donations with teilnehmen, pot changes by add and remove, the info inventory, the end by
 * command, by reaching the goal or by time running out, and the reward phase that follows. Timed
 * steps are advanced with tick at 20 ticks a second. Results are read from broadcast lines, from
 * messages through said, and from the static fields of Spendenzielmanager.
 */
package de.LannoRia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.LannoRia.Economy.EconomyAPI;
import de.LannoRia.Manager.Spendenzielmanager;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitTask;
import org.junit.jupiter.api.Test;

import standin.Server;

class SpendenzielTest extends PluginTest {

	/**
	 * Looks for a broadcast line that contains part. broadcast("") therefore asks whether anything
	 * was broadcast at all.
	 */
	static boolean broadcast(String part) {
		return Server.output.stream().anyMatch(line -> line.startsWith("[Broadcast] ") && line.contains(part));
	}

	@Test
	void startBroadcastsTheEventAndMutesUntilTheTimer() {
		// start takes a goal, a minimum stake, a duration with a unit and a reason. A goal of 50
		// below the minimum of 100 is refused, and Bob is refused for lacking the right.
		run("Alice: /spendenziel start 50 100 2m Test", "Bob: /spendenziel start 1000 100 2m Test");
		said("[Alice] ", "Min Einstaz hoeher als Ziel");
		said("[Bob] ", "Keine Rechte");
		assertFalse(Spendenzielmanager.isRunning);
		run("Alice: /spendenziel start 1000 100 2m Gutes Werk");
		// The reason comes back with a trailing space ("Gutes Werk "), and 2m shows as 2 with
		// "Minute(n)".
		said("[Broadcast] ", "Start Broadcastmessage", "%Reason%", "Gutes Werk ", "%Format%", "Minute(n)", "%minEinsatz%", "100",
				"%maxEinsatz%", "1'000", "%Time%", "2", "%Ziel%", "1'000");
		said("[Broadcast] ", "Globalmute Broadcast", "%Spieler%", "Alice");
		// With the default config the mute is still on after 600 ticks and off one tick later,
		// when the second mute broadcast appears.
		tick(600);
		assertTrue(Spendenzielmanager.isGlobalmute());
		tick(1);
		assertFalse(Spendenzielmanager.isGlobalmute());
		said("[Broadcast] ", "Globalmute Broadcast2", "%Spieler%", "Alice");
	}

	@Test
	void muteCancelsChatWithoutBypass() {
		// Bob's chat is cancelled with the mute notice and never printed, while op Alice's line
		// goes through.
		run("Alice: /spendenziel start 1000 100 2m Test", "Bob: hallo", "Alice: hallo");
		said("[Bob] ", "Globalmute Nachricht");
		assertFalse(Server.output.contains("<Bob> hallo"));
		assertTrue(Server.output.contains("<Alice> hallo"));
	}

	@Test
	void startRefusedForTheMuteLeavesNothingBehind() throws Exception {
		// A 120-second mute is longer than a 1-minute event, so start is refused. The 3000 ticks
		// that follow show no leftover timer broadcasting, and a 3-minute event then starts with
		// the mute on.
		config("Globalmute Timer", 120);
		run("Alice: /spendenziel start 1000 10 1m Test");
		said("[Alice] ", "Globalmute hoeher als Event");
		assertFalse(Spendenzielmanager.isRunning || Spendenzielmanager.isGlobalmute());
		tick(3000);
		assertFalse(broadcast(""));
		run("Alice: /spendenziel start 1000 10 3m Test");
		assertTrue(Spendenzielmanager.isRunning && Spendenzielmanager.isGlobalmute());
	}

	@Test
	void startRefusedForItsTimeUnitLeavesNothingBehind() throws Exception {
		// The mute at start is turned off, so the hour-long event below runs unmuted. "30" has no
		// unit and is refused.
		config("Globalmute beim Start", false);
		run("Alice: /spendenziel start 1000 10 30 Test");
		said("[Alice] ", "Zeiteinheiten");
		assertFalse(Spendenzielmanager.isRunning);
		tick(1000);
		assertFalse(broadcast(""));
		run("Alice: /spendenziel start 1000 10 1h Test");
		assertTrue(Spendenzielmanager.isRunning);
		assertFalse(Spendenzielmanager.isGlobalmute());
		assertTrue(broadcast("Stunde(n)"));
	}

	@Test
	void teilnehmenChecksInOrderThenPaysIn() {
		// With 300 Bob can reach each check in turn: no event, 99 under the minimum, 1001 over the
		// maximum stake, 501 over the goal of 500, and 400 more than his money. Then 200 passes as
		// his first donation and leaves him 100.
		EconomyAPI.setMoney(uuid("Bob"), 300L);
		run("Bob: /spendenziel teilnehmen 100");
		said("[Bob] ", "Event nicht aktiv");
		run("Alice: /spendenziel start 500 100 2m Test", "Bob: /spendenziel teilnehmen 99", "Bob: /spendenziel teilnehmen 1001",
				"Bob: /spendenziel teilnehmen 501", "Bob: /spendenziel teilnehmen 400", "Bob: /spendenziel teilnehmen 200");
		said("[Bob] ", "Einsatz kleiner als Min");
		said("[Bob] ", "Einsatz hoeher als Max Einsatz");
		said("[Bob] ", "Einsatz hoeher als Ziel");
		said("[Bob] ", "Money");
		said("[Bob] ", "Erste Spende");
		assertEquals(100L, EconomyAPI.getMoney(uuid("Bob")));
		// 200 of 500 is in, so 300 remain and Alice's 400 is refused. Bob's extra 100 brings his
		// own donation and the pot to 300.
		run("Alice: /spendenziel teilnehmen 400", "Bob: /spendenziel teilnehmen 100");
		said("[Alice] ", "Einsatz hoeher als remaining Ziel", "%remaining%", "300");
		said("[Bob] ", "Spende erweitert", "%SelbstGespendet%", "300");
		assertEquals(300L, Spendenzielmanager.getEingezahltesMoney());
	}

	@Test
	void addAndRemoveChangeThePotByTheAmount() {
		run("Alice: /spendenziel start 1000 100 2m Test");
		assertEquals(0L, Spendenzielmanager.getEingezahltesMoney());
		// Bob's 100 plus Alice's add of 50 gives 150. Bob's add is refused for lacking the right.
		run("Bob: /spendenziel teilnehmen 100", "Alice: /spendenziel add 50", "Bob: /spendenziel add 50");
		assertEquals(150L, Spendenzielmanager.getEingezahltesMoney());
		said("[Bob] ", "Keine Rechte");
		// Removing 50 leaves 100. The 500, more than the pot, gets a different message and leaves
		// the pot at 100.
		run("Alice: /spendenziel remove 50", "Alice: /spendenziel remove 500");
		assertEquals(100L, Spendenzielmanager.getEingezahltesMoney());
		said("[Alice] ", "Spendenziel remove2", "%Einsatz%", "50");
		said("[Alice] ", "Spendenziel remove", "%Einsatz%", "500");
	}

	@Test
	void setItemsTakesTheHeldItem() {
		// With an empty hand setitems is refused. Once Alice holds 3 diamonds, one stack of 3 is
		// stored.
		run("Alice: /spendenziel setitems", "hand Alice DIAMOND 3", "Alice: /spendenziel setitems");
		said("[Alice] ", "ItemInHand");
		said("[Alice] ", "Items gesetzt");
		assertEquals(1, Spendenzielmanager.items.size());
		assertEquals(Material.DIAMOND, Spendenzielmanager.items.get(0).getType());
		assertEquals(3, Spendenzielmanager.items.get(0).getAmount());
	}

	@Test
	void infoOpensTheViewWithTheSign() {
		// Before any event, info is refused. Afterwards Bob's open view has 9 slots, a pane with
		// data 15 in slot 0 and the sign in the middle slot.
		run("Bob: /spendenziel info");
		said("[Bob] ", "Event nicht aktiv");
		run("Alice: /spendenziel start 1000 100 2m Test", "Bob: /spendenziel info");
		Inventory view = Server.player("Bob").getOpenInventory().getTopInventory();
		assertEquals(9, view.getSize());
		assertEquals("§6Spendenziel", view.getTitle());
		assertEquals(15, view.getItem(0).getDurability());
		ItemStack sign = view.getItem(4);
		assertEquals(Material.SIGN, sign.getType());
		assertEquals("§6§lSpendenziel", sign.getItemMeta().getDisplayName());
		List<String> lore = sign.getItemMeta().getLore();
		assertEquals(Arrays.asList("§7Ziel: §e1'000", "§7Eingezahlt: §e0", "§7Einsatz: §e100 §7bis §e1'000"), lore.subList(0, 3));
		// The pattern accepts 1 minute and 50 to 59 seconds, since some milliseconds have passed
		// since the 2-minute start.
		assertTrue(lore.get(3).matches("§7Verbleibend: §e1 Minuten 5\\d Sekunden"), lore.get(3));
	}

	@Test
	void endRewardsEveryOnlinePlayer() {
		// A timer of another plug-in is registered first. isQueued later shows that ending the
		// event does not cancel tasks it does not own.
		BukkitTask other = Bukkit.getScheduler().runTaskTimer(new Plugin() {
			public String getName() {
				return "Andere";
			}

			public File getDataFolder() {
				return null;
			}
		}, () -> {}, 0, 20);
		run("hand Alice DIAMOND 2", "Alice: /spendenziel setitems", "Alice: /spendenziel start 1000 100 2m Test", "Bob: /spendenziel end");
		said("[Bob] ", "Keine Rechte");
		run("Alice: /spendenziel end");
		// With no donations the highest stake shows "§7Niemand" and both coins and money are 0.
		said("[Broadcast] ", "Event wurde beendet", "%Spieler%", "Alice", "%HoechsterEinsatz%", "§7Niemand", "%Muenzen%", "0", "%Money%", "0");
		assertFalse(Spendenzielmanager.isRunning);
		assertTrue(Bukkit.getScheduler().isQueued(other.getTaskId()));
		// After 400 ticks (20 s) Bob holds at least the 2 diamonds, although he gave nothing, and
		// the closing broadcast has gone out. A second end then finds no event.
		tick(400);
		assertTrue(count("Bob", Material.DIAMOND) >= 2);
		said("[Broadcast] ", "Event vorbei");
		run("Alice: /spendenziel end");
		said("[Alice] ", "Event nicht aktiv");
	}

	@Test
	void aNewEventWaitsForTheRewardsAndStartsWithAnEmptyPot() throws Exception {
		// Giveall Zeit 1 shortens the reward phase. A start during the rewards is refused with
		// "Event aktiv". After 100 ticks the same start works, with a pot of 0 although Bob paid
		// 100 into the first event.
		config("Giveall Zeit", 1);
		run("hand Alice DIAMOND 1", "Alice: /spendenziel setitems", "Alice: /spendenziel setitems",
				"Alice: /spendenziel start 1000 100 2m Test", "Bob: /spendenziel teilnehmen 100", "Alice: /spendenziel end",
				"Alice: /spendenziel start 1000 100 2m Zweites");
		said("[Alice] ", "Event aktiv");
		assertFalse(Spendenzielmanager.isRunning);
		tick(100);
		run("Alice: /spendenziel start 1000 100 2m Zweites");
		assertTrue(Spendenzielmanager.isRunning);
		assertEquals(0L, Spendenzielmanager.getEingezahltesMoney());
	}

	@Test
	void reloadMakesAChangedConfigCount() throws Exception {
		// The changed Chance only takes effect through the reload, and with 0 the start is
		// refused.
		config("Chance", 0);
		run("Alice: /spendenziel start 1000 100 2m Test");
		said("[Alice] ", "Chance");
		assertFalse(Spendenzielmanager.isRunning);
	}

	@Test
	void otherInputShowsTheUsage() {
		// An unknown subcommand and a start with too few arguments both print the usage, which
		// holds one line with "/spendenziel teilnehmen". So a count of 2 means it was printed
		// twice.
		run("Alice: /spendenziel foo", "Alice: /spendenziel start 1000 100");
		said("[Alice] ", "Overall usage");
		assertEquals(2, Server.output.stream().filter(line -> line.contains("/spendenziel teilnehmen")).count());
	}

	@Test
	void reachingTheGoalRewardsOnlineDonorsOnly() {
		// Carol is online but gives nothing, and "hand Alice AIR 0" empties Alice's hand after
		// setitems. 100 + 200 reaches the goal of 300, with Alice's 200 as the highest stake.
		// After 400 ticks both donors hold gold and Carol holds none.
		run("join Carol", "hand Alice GOLD_INGOT 1", "Alice: /spendenziel setitems", "hand Alice AIR 0",
				"Alice: /spendenziel start 300 100 2m Test", "Bob: /spendenziel teilnehmen 100", "Alice: /spendenziel teilnehmen 200");
		said("[Broadcast] ", "Event wurde erreicht", "%Money%", "300", "%HoechsterEinsatz%", "Alice", "%Muenzen%", "200");
		tick(400);
		assertTrue(count("Alice", Material.GOLD_INGOT) >= 1);
		assertTrue(count("Bob", Material.GOLD_INGOT) >= 1);
		assertEquals(0, count("Carol", Material.GOLD_INGOT));
		said("[Broadcast] ", "Event vorbei");
	}

	@Test
	void timeRunningOutRollsTheChance() throws Exception {
		// With Chance 100 the 1-minute event ends after 1200 ticks but not before the next one,
		// and announces the chance. 500 ticks later the roll favours the giveaway, and Carol, who
		// gave nothing, receives apples.
		config("Chance", 100);
		run("join Carol", "hand Alice APPLE 1", "Alice: /spendenziel setitems", "hand Alice AIR 0",
				"Alice: /spendenziel start 1000 100 1m Test", "Bob: /spendenziel teilnehmen 100");
		tick(1200);
		assertFalse(broadcast("nicht erreicht"));
		tick(1);
		said("[Broadcast] ", "Event nicht erreicht", "%Chance%", "100");
		tick(500);
		said("[Broadcast] ", "System fuer Giveall");
		int apples = count("Carol", Material.APPLE);
		assertTrue(apples >= 1);

		// The second event starts under Chance 100, then the reload sets 0. The roll goes against,
		// so the value at the end counts, and the pot is 0 and Carol gets no more apples.
		run("Alice: /spendenziel start 1000 100 1m Test", "Bob: /spendenziel teilnehmen 100");
		config("Chance", 0);
		tick(1300);
		said("[Broadcast] ", "System gegen Giveall");
		assertEquals(0L, Spendenzielmanager.getEingezahltesMoney());
		assertEquals(apples, count("Carol", Material.APPLE));
	}

	@Test
	void eventInfoIsBroadcastEachTimerWithTheCurrentFigures() {
		// In a 1-hour event the first info broadcast shows 0 after 1201 ticks. After Bob's 100,
		// the next 1200 ticks bring exactly one info broadcast, and it shows 100.
		run("Alice: /spendenziel start 1000 100 1h Spenden");
		tick(1201);
		assertTrue(broadcast("Eingezahlt: §e0 "));
		run("Bob: /spendenziel teilnehmen 100");
		Server.output.clear();
		tick(1200);
		assertEquals(1, Server.output.stream().filter(line -> line.startsWith("[Broadcast] ") && line.contains("Eingezahlt")).count());
		assertTrue(broadcast("Eingezahlt: §e100 "));
	}
}
