/*
 * Checks /money against the balances that EconomyAPI keeps. It covers showing your own balance and
 * another's, for a player and for the console, adding and removing with rights and number checks,
 * and writing each change to the economy file. Each test starts from PluginTest's reset, plus
 * Carol, who has played before but is offline with 7.
 */
package de.LannoRia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.LannoRia.Economy.EconomyAPI;

import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MoneyTest extends PluginTest {

	/**
	 * Carol joins and quits so she is known but offline. Setting her to 7 afterwards gives her a
	 * figure unlike the 10000 that Alice and Bob hold.
	 */
	@BeforeEach
	void carolHasPlayedBefore() {
		run("join Carol", "quit Carol");
		EconomyAPI.setMoney(uuid("Carol"), 7L);
	}

	@Test
	void moneyShowsTheOwnBalance() {
		run("Bob: /money");
		// %Money% is replaced by the formatted balance, so 10000 appears as 10'000.
		said("[Bob] ", "Dein Money", "%Money%", "10'000");
	}

	@Test
	void moneyOfAnotherPlayerByPlayerAndConsole() {
		// The name lookup is tried on an online player, an offline one and a name never seen,
		// first from Bob and then from the console.
		run("Bob: /money Alice", "Bob: /money Carol", "Bob: /money Niemand", "/money Bob", "/money Carol", "/money Niemand");
		said("[Bob] ", "Target Money", "%Spieler%", "Alice", "%Money%", "10'000");
		said("[Bob] ", "Target Money", "%Spieler%", "Carol", "%Money%", "7");
		said("[Bob] ", "Spieler existiert nicht");
		said("[Console] ", "Target Money", "%Spieler%", "Bob", "%Money%", "10'000");
		said("[Console] ", "Target Money", "%Spieler%", "Carol", "%Money%", "7");
		said("[Console] ", "Spieler existiert nicht");
	}

	@Test
	void moneyAddNeedsAddMoneyAndANumber() {
		// Only Alice is op. "5,5" is refused as not a number, Bob lacks the right, and the console
		// adds 3 to offline Carol, so 7 + 3 = 10.
		run("Alice: /money add Bob 500", "Alice: /money add Bob 5,5", "Bob: /money add Bob 5", "/money add Carol 3");
		// 10000 + 500 = 10500. The refused 5,5 and Bob's attempt leave the balance untouched.
		assertEquals(10500L, EconomyAPI.getMoney(uuid("Bob")));
		assertEquals(10L, EconomyAPI.getMoney(uuid("Carol")));
		// The receiver is told who gave, and the giver's confirmation names the receiver.
		said("[Bob] ", "Add Money", "%Spieler%", "Alice", "%Money%", "500");
		said("[Alice] ", "Add Money erhalten", "%Spieler%", "Bob", "%Money%", "500");
		said("[Alice] ", "Zahl");
		said("[Bob] ", "Keine Rechte");
	}

	@Test
	void moneyRemoveAlsoFromAnOfflinePlayer() {
		// Bob ends at 10000 - 400 - 100 = 9500, and Carol at 7 - 5 = 2 although she is offline.
		run("Alice: /money remove Bob 400", "Alice: /money remove Carol 5", "/money remove Bob 100");
		assertEquals(9500L, EconomyAPI.getMoney(uuid("Bob")));
		assertEquals(2L, EconomyAPI.getMoney(uuid("Carol")));
		said("[Bob] ", "Remove Money", "%Spieler%", "Alice", "%Money%", "400");
		said("[Alice] ", "Remove Money entfernt", "%Spieler%", "Carol", "%Money%", "5");
		said("[Console] ", "Remove Money entfernt", "%Spieler%", "Bob", "%Money%", "100");
	}

	@Test
	void moneyWithOtherArgumentsShowsTheUsage() {
		// Two arguments that form no subcommand, and a bare /money from the console, both print
		// the usage.
		run("Bob: /money a b", "/money");
		said("[Bob] ", "Money usage");
		said("[Console] ", "Money usage");
	}

	@Test
	void economyKeepsEveryChangeInItsFile() {
		// A fresh random UUID keeps the players' entries out. 100 + 50 - 30 = 120 is read straight
		// from EconomyAPI.file under "<uuid>.Money", so each change must have reached the file.
		UUID id = UUID.randomUUID();
		EconomyAPI.setMoney(id, 100L);
		EconomyAPI.addMoney(id, 50L);
		EconomyAPI.removeMoney(id, 30L);
		assertEquals(120L, YamlConfiguration.loadConfiguration(EconomyAPI.file).getLong(id + ".Money"));
	}
}
