/*
 * Runs one server-wide donation goal for a Bukkit plugin, with all of its state held in static
 * fields. StartSpendenZiel reads the goal, minimum stake, duration and reason from command
 * arguments, then schedules countdowns. Players pay through EconomyAPI into entries, and admins
 * can credit or debit entries directly. Each donation, forced end and countdown expiry goes
 * through isOverZiel, which announces the result or rolls the configured chance and then starts
 * GiveAll. GiveAll hands out the items collected by setItems once per second, and when it finishes
 * it resets the flags and clears entries. getTime, EventInfo and the info inventory only work
 * after StartSpendenZiel has set endzeit and the goal fields.
 */
package de.LannoRia.Manager;

import de.LannoRia.Config.ConfigManager;
import de.LannoRia.CountdownManager.Countdown;
import de.LannoRia.Economy.EconomyAPI;
import de.LannoRia.Enum.ItemNamess;
import de.LannoRia.Main.Main;
import de.LannoRia.Utils.Data;
import de.LannoRia.Utils.ItemBuilder;
import de.LannoRia.Utils.Maths;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

/**
 * All state is static, so the server holds at most one donation goal at a time; isRunning, and a
 * reward distribution still under way, block a second start.
 */
public class Spendenzielmanager {
	
	/**
	 * Id of the repeating chance-roll task that isOverZiel schedules when the goal was missed.
	 */
	private static int taskid;
	
	/**
	 * Id of the EventInfo repeating task. The task reads it to cancel itself.
	 */
	private static int eventInfoTaskid;
	
	/**
	 * The reward distribution of GiveAll. It resets the shared state when it ends, so no new event
	 * starts while it is queued.
	 */
	private static BukkitTask verteilung;
	
	/**
	 * Donation target parsed from args[1] by StartSpendenZiel. Every check that compares a stake
	 * or the total with the goal reads it.
	 */
	public static  Long ziel;
	/**
	 * Event length, converted to seconds by StartSpendenZiel. The main countdown callback
	 * decrements it on each call and ends the event when it reads 0.
	 */
	public static Long zeit;
	/**
	 * Duration as entered, in its own unit, for the %Time% placeholder of the start broadcast.
	 */
	public static Long eingegebeneZeit;
	
	/**
	 * Epoch milliseconds at which the event ends. getTime counts down to this value.
	 */
	public static Long endzeit;
	/**
	 * Amount parsed by the most recent donation, credit, debit or start command. Every one of
	 * these commands overwrites it.
	 */
	public static Long Einsatz;
	
	/**
	 * True from a successful start until one of the end paths in isOverZiel or GiveAll clears it.
	 * Most commands refuse to act while it is false.
	 */
	public static boolean isRunning;
	/**
	 * Keeps the EventInfo task running. Every end path clears it, and the task cancels itself once
	 * it sees false.
	 */
	public static boolean isRunningForEventInfo;
	/**
	 * Set by SpendenZielEnd. isOverZiel checks it after noWin, and GiveAll uses it to give to all
	 * online players instead of donors only.
	 */
	public static boolean ForceFinish;
	/**
	 * Set when the countdown expires below the goal, so that isOverZiel rolls the chance instead
	 * of announcing success.
	 */
	public static boolean noWin;
	/**
	 * Chat mute flag, exposed through isGlobalmute. The start countdown and GiveAll set and clear
	 * it.
	 */
	public static boolean Globalmute;
	/**
	 * Smallest allowed single donation, from args[2]. The start command rejects values of 0 or
	 * below.
	 */
	public static Long Mineinsatz;
	/**
	 * Largest allowed single donation: Mineinsatz times the config value "Maximaler Einsatz", e.g.
	 * 100 * 5 = 500.
	 */
	public static Long Maxeinsatz;
	/**
	 * Reset to 0 on each start.
	 */
	public static Long EinsatzFürReward;
	
	/**
	 * Words from args[4] onward, each followed by a space, e.g. "for the server ".
	 */
	public static String Reason;
	/**
	 * Time unit letters taken from args[3]. Only "m", "M", "min", "h", "H" and "hour" are
	 * accepted.
	 */
	public static String format;
	
	/**
	 * Reward items in the order setItems added them. GiveAll walks this list by index. No end path
	 * clears it, so items stay for later events.
	 */
	public static List<ItemStack> items = new ArrayList<>();
	/**
	 * Total donated per player UUID. A repeat donation adds to the existing value, and
	 * getEingezahltesMoney sums all values.
	 */
	public static HashMap<UUID, Long> entries = new HashMap<>();
	public static HashMap<UUID, Long> Updater = new HashMap<>();

	/**
	 * Requires the "SetItems" permission. Only the held stack's material and amount are copied, so
	 * display names and other meta are not kept. GiveAll therefore names these items by material.
	 */
	public static void setItems(Player p) {
		if(!p.hasPermission("SetItems")) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Keine Rechte")).replace("%prefix%", getPrefix()));
			return;
		}
		// Rejects an empty hand, since an AIR stack cannot be handed out.
		if(p.getItemInHand().getType() == Material.AIR || p.getItemInHand().getType() == null) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("ItemInHand").replace("%prefix%", getPrefix())));
			return;
		}
		items.add(new ItemStack(p.getItemInHand().getType(), p.getItemInHand().getAmount()));
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Items gesetzt").replace("%prefix%", getPrefix())));
	}
	
	/**
	 * Returns the current mute flag as is.
	 */
	public static boolean isGlobalmute() {
		if(Globalmute) {
			return true;
		}
		else {
			return false;
		}
	} 
	
	/**
	 * Requires the "ForceEnd" permission and a running event. Setting ForceFinish first makes
	 * isOverZiel take its forced-end branch, which names p as %Spieler%. That branch is skipped if
	 * noWin is already set, because isOverZiel checks noWin first.
	 */
	@SuppressWarnings("deprecation")
	public static void SpendenZielEnd(Player p) {
		if(isRunning) {
			if(!p.hasPermission("ForceEnd")) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Keine Rechte")).replace("%prefix%", getPrefix()));
				return;
			}
			ForceFinish = true;
			isOverZiel(p);
			
		}
		else {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Event nicht aktiv")).replace("%prefix%", getPrefix()));
		}
		
	}
	
	/**
	 * Builds a 9-slot view filled by Data.Fill with a sign in the middle slot (index 4). The
	 * sign's lore comes from the config lines with the goal, total, stake limits and remaining
	 * time filled in. getTime needs endzeit, so this only runs while isRunning is true.
	 */
	public static void SpendenZielInfo(Player p) {
		if(isRunning) {
			Inventory inv = Bukkit.createInventory(null, 9, ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Info inv.Title")));
			List<String> colorlore = new ArrayList<>();
			Data.Fill(inv, 9);
			for(String lore : ConfigManager.getFileConfiguration().getStringList("Info inv.Lore list")) {
					colorlore.add(ChatColor.translateAlternateColorCodes('&', lore).replace("%Ziel%", Maths.asString(ziel)).
							replace("%getEingezahltes%", Maths.asString(getEingezahltesMoney())).
							replace("%minEinsatz%", Maths.asString(Mineinsatz)).
							replace("%maxEinsatz%", Maths.asString(Maxeinsatz)).
							replace("%time%", getTime()));
			}
			ItemStack s = new ItemBuilder(Material.SIGN).name(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Info inv.Sign name"))).lore(colorlore).build();
			inv.setItem(4, s);
			p.openInventory(inv);
		}
		else {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Event nicht aktiv").replace("%prefix%", getPrefix())));
			return;
		}
	}
	
	/**
	 * Admin credit: adds to the caller's own entry without charging any money. Amounts at or above
	 * the whole goal are rejected first, then amounts above what is still missing. With goal 1000
	 * and 700 already in, 300 is accepted and 301 is rejected. Calling isOverZiel afterwards ends
	 * the event at once if the credit filled the goal.
	 */
	public static void SpendenZielEntriesAdd(Player p, String[] args) {
		if(isRunning) {
			try {
				if(!p.hasPermission("EntriesAdd")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Keine Rechte")).replace("%prefix%", getPrefix()));
					return;
				}
				
				Einsatz = Long.valueOf(args[1]);
				if(Einsatz >= ziel) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Einsatz hoeher als Ziel")).replace("%prefix%", getPrefix()));
					return;
				}
				else if(Einsatz > getRemainingMoney()) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Einsatz hoeher als remaining Ziel")).replace("%remaining%", String.valueOf(getRemainingMoney())).replace("%prefix%", getPrefix()));
					return;
				}
				if(Einsatz > 0 && Einsatz <= Long.MAX_VALUE) {
					// getOrDefault lets a first credit start from 0, so it creates the entry.
					entries.put(p.getUniqueId(), entries.getOrDefault(p.getUniqueId(), 0L) + Einsatz);	
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Erste Spende")).replace("%prefix%", getPrefix()));
					isOverZiel(null);
				}				
				else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Zahl")).replace("%prefix%", getPrefix()));
				}	
			}catch(NumberFormatException e) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Zahl")).replace("%prefix%", getPrefix()));
				return;
			}	
		}
		else {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Event nicht aktiv").replace("%prefix%", getPrefix())));
			return;
		}
	}
	
	/**
	 * Joins the config "Overall usage" lines with a newline before each line, so a non-empty
	 * result starts with "\n". An empty list gives "".
	 */
	public static String SpendenZielUsage() {
		String Message = "";
		Iterator<String>iterator = ConfigManager.getFileConfiguration().getStringList("Overall usage").iterator();
		while(iterator.hasNext()) {	
			String message = iterator.next();
			Message = Message+"\n"+ChatColor.translateAlternateColorCodes('&', message).replace("%prefix%", getPrefix());		
		}	
		return Message;
	} 
	
	/**
	 * Admin debit against the caller's own entry. The amount is checked against the total of all
	 * entries, then for being positive, then against the goal before it is subtracted. No
	 * isOverZiel call follows, so a debit never ends the event.
	 */
	public static void SpendenZielEntriesRemove(Player p, String[] args) {
		if(isRunning) {
			
			try {
				if(!p.hasPermission("EntriesRemove")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Keine Rechte")).replace("%prefix%", getPrefix()));
					return;
				}
				Einsatz = Long.valueOf(args[1]);
				
				if(Einsatz > getEingezahltesMoney()) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Spendenziel remove")).replace("%prefix%", getPrefix()).replace("%Einsatz%", Maths.asString(Einsatz)));
					return;
				}
				else if(Einsatz <= 0 || Einsatz > Long.MAX_VALUE) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Zahl")).replace("%prefix%", getPrefix()));
					return;
					}
				else if(Einsatz <= ziel) {			
					// getOrDefault starts from 0 when the caller has no entry yet.
					entries.put(p.getUniqueId(), entries.getOrDefault(p.getUniqueId(), 0L) - Einsatz);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Spendenziel remove2")).replace("%prefix%", getPrefix()).replace("%Einsatz%", Maths.asString(Einsatz)));
					return;
				}

				else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Zahl")).replace("%prefix%", getPrefix()));
					return;
				}
				
			}catch(NumberFormatException e) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Zahl")).replace("%prefix%", getPrefix()));
				return;
			}		
		}
		else {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Event nicht aktiv").replace("%prefix%", getPrefix())));
			
		}
		
	}
	
	/**
	 * The amount is parsed before the isRunning check, so a non-number answers with the "Zahl"
	 * message even when no event runs. Checks run in this order: minimum, maximum, goal, remaining
	 * amount, balance. With min 100, max 500, goal 1000 and 800 already in, a stake of 300 passes
	 * the maximum but fails the remaining check, and the message shows %remaining% as 200.
	 */
	public static void SpendenZielTeilnehmen(Player p, String[] args) {
		try {
			Einsatz = Long.valueOf(args[1]);
			if(!isRunning) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Event nicht aktiv")).replace("%prefix%", getPrefix()));
				return;
			}
			else if(Einsatz < Mineinsatz) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Einsatz kleiner als Min")).replace("%prefix%", getPrefix()));
				return;
			}
			else if(Einsatz > Maxeinsatz ) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Einsatz hoeher als Max Einsatz")).replace("%prefix%", getPrefix()));
				return;
			}
			else if(Einsatz > ziel) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Einsatz hoeher als Ziel")).replace("%prefix%", getPrefix()));
				return;
			}
			else if(Einsatz > getRemainingMoney()) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Einsatz hoeher als remaining Ziel")).replace("%remaining%", String.valueOf(getRemainingMoney())).replace("%prefix%", getPrefix()));
				return;
			}
			else if(Einsatz > EconomyAPI.getMoney(p.getUniqueId())) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Money")).replace("%prefix%", getPrefix()));
				return;
			}

			// Money is taken only after every check has passed, and before the entry is recorded.
			EconomyAPI.removeMoney(p.getUniqueId(), Einsatz);
			// Existing donors get the "extended" message with their new total, and first-time
			// donors get the "first" message. Both then call isOverZiel, so the donation that
			// reaches the goal ends the event right away.
			if(entries.containsKey(p.getUniqueId())) {
				entries.put(p.getUniqueId(), entries.get(p.getUniqueId()) + Einsatz);
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Spende erweitert")).
						replace("%SelbstGespendet%", Maths.asString(selbstGespendet(p.getUniqueId()))).replace("%prefix%", getPrefix()));
				isOverZiel(null);
			}
			else {
				entries.put(p.getUniqueId(), Einsatz);
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Erste Spende")).replace("%prefix%", getPrefix()));
				isOverZiel(null);
			}
		}catch(NumberFormatException e) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Zahl")).replace("%prefix%", getPrefix()));	
		}
	}
	
	/**
	 * Argument layout: args[1] goal, args[2] minimum stake, args[3] duration with unit such as
	 * "30m" or "2h", args[4..] reason. Permission, running state and config values are checked
	 * before anything is parsed. Fields are then assigned and validated, and only when all checks
	 * pass are the flags set and the countdowns scheduled.
	 */
	@SuppressWarnings("deprecation")
	public static void StartSpendenZiel(String[] args, Player p) {
		try {
		if(!p.hasPermission("Start")) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Keine Rechte")).replace("%prefix%", getPrefix()));
			return;
		}
		// Because && binds tighter than ||, this rejects when an event runs or when a previous
		// reward distribution is still queued. A new event cannot start while GiveAll is still
		// handing out items.
		if(isRunning || verteilung != null && Bukkit.getScheduler().isQueued(verteilung.getTaskId())) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Event aktiv")).replace("%prefix%", getPrefix()));
			return;
		}
		// The chance is a percentage and must lie in 1..100.
		if(getChance() > 100) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Chance")).replace("%prefix%", getPrefix()));
			return;
		}
		else if(getChance() <= 0) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Chance")).replace("%prefix%", getPrefix()));
			return;
		}
		else if(Main.getInstance().getConfig().getBoolean("Globalmute beim Start") && Main.getInstance().getConfig().getInt("Globalmute Timer") <= 0) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Globalmute Timer")).replace("%prefix%", getPrefix()));
			return;
		}
	   	StringBuilder sb = new StringBuilder();
	   	// Everything from args[4] on becomes the reason, each word followed by a space.
	   	for(int i = 4; i < args.length; i++) {
	   		sb.append(args[i]).append(' ');
	   	}		
				
		String Message = "";	
	    Reason = sb.toString();
	   	// Reset for the new event.
	   	EinsatzFürReward = 0L;	
	   	
		// The unit is the letters of args[3], e.g. "30m" gives "m" and "2hour" gives "hour".
		format = args[3].replaceAll("[^A-Za-z]", "");
		ziel = Long.valueOf(args[1]);
	   	// Strips unit words from the lowercased argument. "min" is removed before "m" so "30min"
	   	// becomes "30" and not "30in", and "hour" is removed before "h". Any other unit leaves
	   	// letters behind and throws NumberFormatException, which the catch turns into the "Zahl"
	   	// message.
	   	zeit = Long.valueOf(args[3].toLowerCase().replace("min", "").replace("m", "").replace("hour", "").replace("h", ""));
	   	eingegebeneZeit = zeit;
	   	Mineinsatz = Long.valueOf(args[2]);
	   	// Example: min 100 and factor 5 give a maximum of 500.
	   	Maxeinsatz = Mineinsatz * Main.getInstance().getConfig().getLong("Maximaler Einsatz");
				
		// These checks run after the fields were assigned. A rejected start leaves the new values
		// in the fields, but isRunning stays false.
		if(Mineinsatz <= 0) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Zahl")).replace("%prefix%", getPrefix()));
			return;
		}
		else if(ziel < Mineinsatz) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Min Einstaz hoeher als Ziel")).replace("%prefix%", getPrefix()));
			return;
		}
		else if(Maxeinsatz > Long.MAX_VALUE || Mineinsatz > Long.MAX_VALUE) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Zahl")).replace("%prefix%", getPrefix()));
			return;
		}
		// Two start paths. The mute path also checks that the mute timer fits inside the event and
		// schedules a mute countdown. Both paths convert zeit to seconds before scheduling.
		if(Main.getInstance().getConfig().getBoolean("Globalmute beim Start")) {
			
			if(format.equals("m") || format.equals("M") || format.equals("min")) {
				// The mute timer is in seconds. Example: timer 120 with a 1-minute event gives 120
				// > 60, so the start is rejected.
				if(Main.getInstance().getConfig().getInt("Globalmute Timer") > zeit * 60) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Globalmute hoeher als Event").replace("%prefix%", getPrefix())));
					return;
				}
				
				// Converts to seconds for the countdown and endzeit, e.g. 30 min gives 1800.
				zeit = zeit * 60;
			}
			else if(format.equals("h") || format.equals("H") || format.equals("hour")) {
				if(Main.getInstance().getConfig().getInt("Globalmute Timer") > (zeit * 60) * 60 ) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Globalmute hoeher als Event").replace("%prefix%", getPrefix())));
					return;
				}
				zeit = ((zeit * 60) * 60);
			}
			else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Zeiteinheiten")).replace("%prefix%", getPrefix()));
				return;
			}
			// Flags are set only after the unit has been accepted.
			isRunning = true;	
			isRunningForEventInfo = true;
			ForceFinish = false;
			Globalmute = true;
			// Keeps its own counter starting at the mute timer and lowers it on each callback
			// instead of using the tick argument. When the counter reads 0, chat is unmuted and
			// the starter's name is announced.
			Countdown.BCountdown(Main.getInstance().getConfig().getInt("Globalmute Timer"), new Countdown.CountdownTick() {
				int Zeit = Main.getInstance().getConfig().getInt("Globalmute Timer");
				
				@Override
				public void onTick(int tick) {
					
					switch(Zeit) {
					
					case 0: 
						Globalmute = false;
						Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',ConfigManager.getFileConfiguration().getString("Globalmute Broadcast2"))
							.replace("%prefix%", getPrefix()).replace("%Spieler%", p.getName()));
						break;		
					}
					
					Zeit--;
				}
			});
			
			// %Format% shows "Minute(n)" for "m", "M" or "min" and "Stunde(n)" otherwise. %Time%
			// shows the value as entered, not the converted seconds.
			Iterator<String>iterator = ConfigManager.getFileConfiguration().getStringList("Start Broadcastmessage").iterator();
			while(iterator.hasNext()) {	
				String message = iterator.next();	
				Message = Message+"\n"+ChatColor.translateAlternateColorCodes('&', message)
						.replace("%Reason%", Reason).replace("%Format%", format.equalsIgnoreCase("m") || format.equals("min") ? "Minute(n)" : "Stunde(n)").replace("%minEinsatz%", Maths.asString(Mineinsatz))
						.replace("%maxEinsatz%", Maths.asString(Maxeinsatz)).replace("%Time%", String.valueOf(eingegebeneZeit)).replace("%Ziel%", Maths.asString(ziel));	
			}
			// Example: 1800 s gives now + 1,800,000 ms.
			endzeit = System.currentTimeMillis() + zeit * 1000;
			
			// Counts down the shared zeit field, so getTime and this callback see the same clock.
			// At 0, the goal check picks between the success announcement and the noWin path, and
			// both then call isOverZiel with the starting player.
			Countdown.BCountdown(zeit.intValue(), new Countdown.CountdownTick() {
				@Override
				public void onTick(int tick) {
					switch(zeit.intValue()) {
						case 0: 
							if(getEingezahltesMoney() >= ziel) {					
								Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Event vorbei")).replace("%prefix%", getPrefix()));							
								 
								isOverZiel(p);
								noWin = false;
								ForceFinish = false;	
							}
							else {
								String Message = "";
								Iterator<String>  iterator = ConfigManager.getFileConfiguration().getStringList("Event nicht erreicht").iterator();
								while(iterator.hasNext()) {	
									String message = iterator.next();	
									Message = Message+"\n"+ChatColor.translateAlternateColorCodes('&', message).replace("%Chance%", String.valueOf(getChance()));	
								}
								Bukkit.broadcastMessage(Message);
								// noWin must be set before isOverZiel so that it rolls the chance
								// instead of announcing success.
								noWin = true;
								ForceFinish = false;
								
									isOverZiel(p);	
							}
							break;	
					}
					zeit--;
				}
		
			});
			
			// Uses a console label when the sender has no name.
			Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Globalmute Broadcast")
					.replace("%Spieler%", p.getName() == null ? "&4&lCONSOLE" : p.getName()).replace("%prefix%", getPrefix())));
			Bukkit.broadcastMessage(Message);
			// Called after isRunningForEventInfo is set, because EventInfo only schedules its task
			// when that flag is true.
			EventInfo();
		}
		else {
			// Without muting on start, the unit is converted with no mute-timer check and no mute
			// countdown is scheduled.
			Globalmute = false;
			if(format.equals("m") || format.equals("M") || format.equals("min")) {
				zeit = zeit * 60;
			}
			else if(format.equals("h") || format.equals("H") || format.equals("hour")) {
				zeit = ((zeit * 60) * 60);
			}		
			else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Zeiteinheiten")).replace("%prefix%", getPrefix()));
				return;
			}		
			isRunning = true;	
			isRunningForEventInfo = true;
			ForceFinish = false;
			Iterator<String>iterator = ConfigManager.getFileConfiguration().getStringList("Start Broadcastmessage").iterator();
			while(iterator.hasNext()) {	
				String message = iterator.next();	
				Message = Message+"\n"+ChatColor.translateAlternateColorCodes('&', message)
						.replace("%Reason%", Reason).replace("%Format%", format.equalsIgnoreCase("m") || format.equals("min") ? "Minute(n)" : "Stunde(n)").replace("%minEinsatz%", Maths.asString(Mineinsatz))
						.replace("%maxEinsatz%", Maths.asString(Maxeinsatz)).replace("%Time%", String.valueOf(eingegebeneZeit)).replace("%Ziel%", Maths.asString(ziel));	
			}
			
			
			Countdown.BCountdown(zeit.intValue(), new Countdown.CountdownTick() {
				@Override
				public void onTick(int tick) {
					switch(zeit.intValue()) {
						case 0: 
							if(getEingezahltesMoney() >= ziel) {					
								Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Event vorbei")).replace("%prefix%", getPrefix()));							
								isOverZiel(p); 
								noWin = false;
								ForceFinish = false;
								isRunningForEventInfo = false;	
							}
							else {
								String Message = "";
								Iterator<String>  iterator = ConfigManager.getFileConfiguration().getStringList("Event nicht erreicht").iterator();
								while(iterator.hasNext()) {	
									String message = iterator.next();	
									Message = Message+"\n"+ChatColor.translateAlternateColorCodes('&', message).replace("%Chance%", String.valueOf(getChance()));	
								}
								Bukkit.broadcastMessage(Message);
								noWin = true;
								ForceFinish = false;		
									isRunningForEventInfo = false;
									isOverZiel(p);	
							}
							break;	
					}
					zeit--;
				}
		
			});
			// Set from the converted seconds, e.g. 2 h gives 7200 s and now + 7,200,000 ms.
			endzeit = System.currentTimeMillis() + zeit * 1000;
			Bukkit.broadcastMessage(Message);
			EventInfo();
		}} catch(NumberFormatException e) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Zahl")).replace("%prefix%", getPrefix()));
		}			
	} 

	public static String getPrefix() {
		return ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("prefix"));
	}

	/**
	 * Percentage read from the config. The start command requires a value in 1..100.
	 */
	public static int getChance() {
		return Main.getInstance().getConfig().getInt("Chance");
	}

	/**
	 * Example: goal 1000 and total 700 give 300, which is the most a donation or credit may add.
	 */
	public static Long getRemainingMoney() {
		return ziel - getEingezahltesMoney();
	}
	
	/**
	 * noWin is checked first and starts the delayed chance roll. Otherwise a forced end or a
	 * reached goal announces the result, cancels this plugin's tasks and calls GiveAll. If none of
	 * these applies (an ordinary donation below the goal), nothing happens.
	 */
	public static void isOverZiel(Player p) {
		if(noWin) {
			// Runs every 20 ticks starting at once. delay counts down on runs 1 to 3 and the roll
			// happens on the fourth run, roughly three seconds later.
			taskid = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {	
				int delay = 3;
				// Drawn once when the task is created. Example: chance 30 and random 0.25 give 25
				// <= 30, so items are handed out.
				double random = Math.random();
				
				@Override
				public void run() {
					if(delay <= 0 ) {
						// chance is configured as a percentage
						if(random * 100 <= getChance()) {
							Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("System fuer Giveall")).replace("%prefix%", getPrefix()));
							// Cancelling this plug-in's tasks also stops the countdowns and this
							// repeating task.
							Bukkit.getScheduler().cancelTasks(Main.getInstance());
							// ForceFinish stays true when GiveAll starts, so after a missed goal
							// that wins the roll, every online player receives items, not only
							// donors.
							ForceFinish = true;
							isRunningForEventInfo = false;
							isRunning = false;
							noWin = false;
							GiveAll();						
						}
						else {
							Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("System gegen Giveall")).replace("%prefix%", getPrefix()));
							Bukkit.getScheduler().cancelTasks(Main.getInstance());
							isRunning = false;
							isRunningForEventInfo = false;
							ForceFinish = false;
							noWin = false;
							entries.clear();
						}
						return;
					}
					
					delay--;

				}}, 0, 20);
		}
		else {
			// Needs a non-null player for %Spieler%. SpendenZielEnd passes the sender. ForceFinish
			// is left true so that GiveAll gives to all online players.
			if(ForceFinish) {
				String Message = "";
				Iterator<String>iterator = ConfigManager.getFileConfiguration().getStringList("Event wurde beendet").iterator();
				while(iterator.hasNext()) {	
					String message = iterator.next();
					Message = Message+"\n"+ChatColor.translateAlternateColorCodes('&', message)
							.replace("%Spieler%", p.getName()).replace("%HoechsterEinsatz%", HöchsterEinsatzPerson()).replace("%Muenzen%", getHöchsterEinsatz()).replace("%Money%", String.valueOf(getEingezahltesMoney()));		
				}
				Bukkit.broadcastMessage(Message);
				// Tasks are cancelled before GiveAll, so the distribution task scheduled next is
				// not cancelled with the countdowns.
				Bukkit.getScheduler().cancelTasks(Main.getInstance());
				isRunning = false;
				isRunningForEventInfo = false;
				ForceFinish = true;
				noWin = false;
				GiveAll();
				return;
			}
			else if(getEingezahltesMoney() >= ziel) {
				String Message = "";
				Iterator<String>iterator = ConfigManager.getFileConfiguration().getStringList("Event wurde erreicht").iterator();
				while(iterator.hasNext()) {	
					String message = iterator.next();
					Message = Message+"\n"+ChatColor.translateAlternateColorCodes('&', message).
							replace("%Money%", Maths.asString(getEingezahltesMoney())).
							replace("%HoechsterEinsatz%", HöchsterEinsatzPerson()).
							replace("%Muenzen%", getHöchsterEinsatz());		
				}
				Bukkit.broadcastMessage(Message);
				Bukkit.getScheduler().cancelTasks(Main.getInstance());
				isRunning = false;
				isRunningForEventInfo = false;
				ForceFinish = false;
				noWin = false;
				GiveAll();				
			}
		}
	}
	
	/**
	 * Interval between event info broadcasts, in minutes.
	 */
	public static int getEventTimer() {
		return Main.getInstance().getConfig().getInt("Event info timer");
	}
	
	/**
	 * Only runs when event infos are enabled in the config and the event flag is set. The task
	 * runs every 20 ticks and counts its runs. It broadcasts when the count equals the configured
	 * minutes * 60, e.g. 5 gives 300 runs, about five minutes at 20 ticks per second. With 0, the
	 * first run broadcasts once and the count then grows past 0 and never matches again.
	 */
	public static void EventInfo() {
		if(Main.getInstance().getConfig().getBoolean("Event infos")) {
			
			if(isRunningForEventInfo) {
				eventInfoTaskid = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
					int timerticking = 0;
					String Message = "";

					@Override
					public void run() {
						
						if(timerticking == (getEventTimer() * 60)) {
							Iterator<String> iterator = ConfigManager.getFileConfiguration().getStringList("Event Info").iterator();
							while(iterator.hasNext()) {	
								String message = iterator.next();
								Message = Message+"\n"+ChatColor.translateAlternateColorCodes('&', message)
										.replace("%reason%", Reason).replace("%minEinsatz%", Maths.asString(Mineinsatz)).replace("%maxEinsatz%", Maths.asString(Maxeinsatz)).replace("%time%", getTime())
										.replace("%Ziel%", Maths.asString(ziel))
										.replace("%Money%", Maths.asString(getEingezahltesMoney())).replace("%HoechsterEinsatz%", HöchsterEinsatzPerson()).replace("%Muenzen%", getHöchsterEinsatz());
							}		
							Bukkit.broadcastMessage(Message);
							// Message is a field of the task, so it must be emptied after each
							// broadcast or the lines would pile up.
							Message = "";
							timerticking = 0;
						}
						

						if(isRunningForEventInfo) {
							// getTime returns exactly this string once less than a whole second is
							// left, which stops the task at the end of the event.
							if(!getTime().equals("0 Stunden 0 Minuten 0 Sekunden")) {
								timerticking++;
							}
							else {
								Bukkit.getScheduler().cancelTask(eventInfoTaskid);
							}
								
						}
						else {
							Bukkit.getScheduler().cancelTask(eventInfoTaskid);
						}
					}}, 0, 20);
			}	
		}
		
	}

	/**
	 * Needs endzeit from StartSpendenZiel. Whole seconds are counted by repeated subtraction while
	 * more than 1000 ms remain, so partial seconds are dropped. Example: 3,725,500 ms gives 3725
	 * s, which becomes 62 min 5 s and then 1 h 2 min 5 s, returned as "1 Stunden 2 Minuten 5
	 * Sekunden". A time at or past the end gives the all-zero string.
	 */
	public static String getTime() {
	    long current = System.currentTimeMillis();
	    long end = endzeit;
	    long differenz = end - current;
	    long seconds = 0;
	    long minutes = 0;
	    long hours = 0;
	    while(differenz > 1000) {
	      differenz = differenz - 1000;
	      seconds = seconds + 1;
	    }
	    while(seconds >= 60) { 
	      seconds = seconds - 60;
	      minutes = minutes + 1;
	    } 
	    while(minutes >= 60) { 
	      minutes = minutes - 60;
	      hours = hours + 1;
	    } 

	    if(hours > 0) {
	    	return hours + " " + "Stunden" + " " + minutes + " " + "Minuten" + " " + seconds + " " + "Sekunden";
	    }
	    else if(minutes > 0) {
	    	return minutes + " " + "Minuten" + " " + seconds + " " + "Sekunden";
	    }
	    else if(seconds > 0) {
	    	return seconds + " " + "Sekunden";
	    }
		return hours + " " + "Stunden" + " " + minutes + " " + "Minuten" + " " + seconds + " " + "Sekunden";
	  }
	
	/**
	 * Null when the UUID has no entry.
	 */
	public static Long selbstGespendet(UUID uuid) {
		return entries.get(uuid);
	}
	
	/**
	 * The sum of all entries; 0 when nobody has donated.
	 */
	public static Long getEingezahltesMoney() {
		Long Einsätze = 0L;
		Iterator<Long> iterator = entries.values().iterator();
		while(iterator.hasNext()) {
			Long einsätze = iterator.next();
			Einsätze = Einsätze + einsätze;
		}
		return Einsätze;
	}

	/**
	 * Starts from the first key and replaces it only on a strictly greater amount, so among equal
	 * top amounts the one earlier in HashMap iteration order wins. With no entries, the configured
	 * text is returned instead of a name.
	 */
	public static String HöchsterEinsatzPerson() {
		if(entries.size() == 0) {
			return ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Kein hoechster Einsatz"));
		}
		UUID höchster = (UUID) entries.keySet().toArray()[0];
		
		for (Iterator<UUID> iterator = entries.keySet().iterator(); iterator.hasNext();) {
			UUID uuid = iterator.next();
			if(entries.get(uuid) > entries.get(höchster)) {
				höchster = uuid;
			}
		}
		return Bukkit.getOfflinePlayer(höchster).getName();
	}
	
	/**
	 * Same scan as HöchsterEinsatzPerson, but returns the amount as a plain Long string,
	 * unformatted by Maths.asString. With no entries it returns "0".
	 */
	public static String getHöchsterEinsatz() {
		if(entries.size() == 0) {
			return "0";
		}
		UUID höchster = (UUID) entries.keySet().toArray()[0];
		
		for (Iterator<UUID> iterator = entries.keySet().iterator(); iterator.hasNext();) {
			UUID uuid = iterator.next();
			if(entries.get(uuid) > entries.get(höchster)) {
				höchster = uuid;
			}
		}
		return entries.get(höchster).toString();
	}
	
	/**
	 * Picks recipients once, at call time: online donors when ForceFinish is false, all online
	 * players otherwise. Then it starts a task that runs every 20 ticks and is stored in
	 * verteilung, so StartSpendenZiel can see it is queued. Each run gives one item to everyone,
	 * announces a random pick, or delivers a pick announced on the run before. When the list is
	 * used up, the task resets the state and cancels itself.
	 */
	public static BukkitTask GiveAll() {
		ArrayList<Player> spender = new ArrayList<>();
		if(!ForceFinish) {
		for(Player all : Bukkit.getOnlinePlayers()) {
			if(entries.containsKey(all.getUniqueId())) {
				spender.add(all);				
			}	
		}
			return verteilung = new BukkitRunnable() {
				int Itemindex = 0;
				boolean random = false;
				ItemStack randomitem;
				String namerandom;
				int ticks = 0;
				
				@Override
				public void run() {
					// "Giveall Zeit" caps the number of runs. With a cap of 2, runs 1 and 2 hand
					// out items and run 3 ends the distribution, even if items remain.
					if(ticks == Main.getInstance().getConfig().getInt("Giveall Zeit")) {
						if(Globalmute) {					
							Globalmute = false;	
							Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Globalmute Broadcast2")).replace("%prefix%", getPrefix()).replace("%Spieler%", "§4CONSOLE"));
						}
						isRunning = false;
						isRunningForEventInfo = false;
						ForceFinish = false;
						noWin = false;
						entries.clear();
						ticks = 0;
						cancel();
						return;
					}
					
					ticks++;
					
					// Keeps chat muted for the whole distribution when muting on start is enabled.
					if(Main.getInstance().getConfig().getBoolean("Globalmute beim Start")) {
						Globalmute = true;
						if(Itemindex < items.size()) {
							ItemStack current = items.get(Itemindex);
							String name = current.getAmount()+"x "+(current.hasItemMeta() && current.getItemMeta().hasDisplayName() ? current.getItemMeta().getDisplayName() : ItemNamess.ItemNames.getMaterialName(current.getType()));
							
							// A pick announced on the previous run is delivered now to one random
							// recipient, without advancing Itemindex. The announced item is
							// therefore handed out one run after its announcement.
							if(random) {
								Player all = spender.get(new Random().nextInt(spender.size()));
								giveItem(all, randomitem);
								Bukkit.broadcastMessage("");
								Bukkit.broadcastMessage(Data.system + "§c" + all.getName() + ". Herzlichen Glückwunsch");
								Bukkit.broadcastMessage("");
								random = false;
								return;
							}
							// A 1-in-10 roll per run (nextInt(10) is 5) announces a random extra
							// item. It requires at least one recipient, so the pick can always be
							// delivered on the next run.
							if(!spender.isEmpty() && new Random().nextInt(10) == 5) {
								randomitem = items.get(new Random().nextInt(items.size()));
								namerandom = randomitem.getAmount()+"x "+(randomitem.hasItemMeta() && randomitem.getItemMeta().hasDisplayName() ? randomitem.getItemMeta().getDisplayName() : ItemNamess.ItemNames.getMaterialName(randomitem.getType()));
								Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Giveall name")).replace("%namerandom%", namerandom).replace("%prefix%", getPrefix()));
								random = true;
							}else {	
								// Otherwise the current item goes to every recipient and the index
								// moves on. With no donors online, items are announced but given
								// to nobody.
								Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Giveall name2")).replace("%namerandom%", name).replace("%prefix%", getPrefix()));
								for(Player all : spender) {
									giveItem(all, current);				
								}								
								Itemindex++;
								return;
							}
						}
						else {
							// All items have been handed out: unmute if needed, announce the end,
							// reset the flags and entries, and stop the task.
							if(Globalmute) {						
								Globalmute = false;
								Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Globalmute Broadcast2")).replace("%prefix%", getPrefix()).replace("%Spieler%", "§4CONSOLE" ));
							}
							
							Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Event vorbei")).replace("%prefix%", getPrefix()));
							ForceFinish = false;
							noWin = false;
							isRunning = false;
							ticks = 0;
							entries.clear();
							cancel();
							return;			
						}
					}
					else {
						Globalmute = false;
						if(Itemindex < items.size()) {
							ItemStack current = items.get(Itemindex);
							String name = current.getAmount()+"x "+(current.hasItemMeta() && current.getItemMeta().hasDisplayName() ? current.getItemMeta().getDisplayName() : ItemNamess.ItemNames.getMaterialName(current.getType()));
							
							if(random) {
								Player all = spender.get(new Random().nextInt(spender.size()));
								giveItem(all, randomitem);
								Bukkit.broadcastMessage("");
								Bukkit.broadcastMessage(Data.system + "§c" + all.getName() + ". Herzlichen Glückwunsch");
								Bukkit.broadcastMessage("");
								random = false;
								return;
							}
							if(!spender.isEmpty() && new Random().nextInt(10) == 5) {
								randomitem = items.get(new Random().nextInt(items.size()));
								namerandom = randomitem.getAmount()+"x "+(randomitem.hasItemMeta() && randomitem.getItemMeta().hasDisplayName() ? randomitem.getItemMeta().getDisplayName() : ItemNamess.ItemNames.getMaterialName(randomitem.getType()));
								Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Giveall name")).replace("%namerandom%", namerandom).replace("%prefix%", getPrefix()));
								random = true;
							}else {	
								Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Giveall name2")).replace("%namerandom%", name).replace("%prefix%", getPrefix()));
								for(Player all : spender) {
									giveItem(all, current);			
								}					
								Itemindex++;
								return;
							}
						}
						else {
							if(Globalmute) {						
								Globalmute = false;
								Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Globalmute Broadcast")).replace("%prefix%", getPrefix()).replace("%Spieler%", "§4CONSOLE" ));
							}
							Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Event vorbei")).replace("%prefix%", getPrefix()));
							ForceFinish = false;
							noWin = false;
							isRunning = false;
							isRunningForEventInfo = false;
							entries.clear();
							ticks = 0;
							cancel();
							return;
						}
					}
				}	
			}.runTaskTimer(Main.getInstance(), 0, 20);
		}
		// After a forced end or a won chance roll, every player online at this moment receives
		// items, whether they donated or not.
		ArrayList<Player> alleOnline = new ArrayList<>();
		for(Player all : Bukkit.getOnlinePlayers()) {
			alleOnline.add(all);				
		}
		return verteilung = new BukkitRunnable() {
			int Itemindex = 0;
			boolean random = false;
			ItemStack randomitem;
			String namerandom;
			int ticks = 0;
			
			@Override
			public void run() {
				// Same run cap as in the donor branch.
				if(ticks == Main.getInstance().getConfig().getInt("Giveall Zeit")) {
					if(Globalmute) {					
						Globalmute = false;	
						Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Globalmute Broadcast2")).replace("%prefix%", getPrefix()).replace("%Spieler%", "§4CONSOLE" ));

					}
					isRunning = false;
					ForceFinish = false;
					noWin = false;
					entries.clear();
					ticks = 0;
					cancel();
					return;
					
				}
				ticks++;
				
				if(Main.getInstance().getConfig().getBoolean("Globalmute beim Start")) {
					Globalmute = true;
					if(Itemindex < items.size()) {
						ItemStack current = items.get(Itemindex);
						String name = current.getAmount()+"x "+(current.hasItemMeta() && current.getItemMeta().hasDisplayName() ? current.getItemMeta().getDisplayName() : ItemNamess.ItemNames.getMaterialName(current.getType()));
						
						if(random) {
							Player all = alleOnline.get(new Random().nextInt(alleOnline.size()));
							giveItem(all, randomitem);
							Bukkit.broadcastMessage("");
							Bukkit.broadcastMessage(Data.system + "§c" + all.getName() + ". Herzlichen Glückwunsch");
							Bukkit.broadcastMessage("");
							random = false;
							return;
						}
						// Same 1-in-10 random pick, drawn from all online players.
						if(!alleOnline.isEmpty() && new Random().nextInt(10) == 5) {
							randomitem = items.get(new Random().nextInt(items.size()));
							namerandom = randomitem.getAmount()+"x "+(randomitem.hasItemMeta() && randomitem.getItemMeta().hasDisplayName() ? randomitem.getItemMeta().getDisplayName() : ItemNamess.ItemNames.getMaterialName(randomitem.getType()));
							Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Giveall name")).replace("%namerandom%", namerandom).replace("%prefix%", getPrefix()));
							random = true;
						}else {	
							Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Giveall name2")).replace("%namerandom%", name).replace("%prefix%", getPrefix()));
							for(Player all : alleOnline) {
								giveItem(all, current);		
							}						
							Itemindex++;
							return;
						}
					}
					else {
						if(Globalmute) {						
							Globalmute = false;
							Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Globalmute Broadcast2")).replace("%prefix%", getPrefix()).replace("%Spieler%", "§4CONSOLE" ));

						}
						
						Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Event vorbei")).replace("%prefix%", getPrefix()));
						ForceFinish = false;
						noWin = false;
						isRunning = false;
						isRunningForEventInfo = false;
						entries.clear();
						ticks = 0;
						cancel();
						return;			
					}
				}
				else {
					Globalmute = false;
					if(Itemindex < items.size()) {
						ItemStack current = items.get(Itemindex);
						String name = current.getAmount()+"x "+(current.hasItemMeta() && current.getItemMeta().hasDisplayName() ? current.getItemMeta().getDisplayName() : ItemNamess.ItemNames.getMaterialName(current.getType()));
						
						if(random) {
							Player all = alleOnline.get(new Random().nextInt(alleOnline.size()));
							giveItem(all, randomitem);
							Bukkit.broadcastMessage("");
							Bukkit.broadcastMessage(Data.system + "§c" + all.getName() + ". Herzlichen Glückwunsch");
							Bukkit.broadcastMessage("");
							random = false;
							return;
						}
						if(!alleOnline.isEmpty() && new Random().nextInt(10) == 5) {
							randomitem = items.get(new Random().nextInt(items.size()));
							namerandom = randomitem.getAmount()+"x "+(randomitem.hasItemMeta() && randomitem.getItemMeta().hasDisplayName() ? randomitem.getItemMeta().getDisplayName() : ItemNamess.ItemNames.getMaterialName(randomitem.getType()));
							Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Giveall name")).replace("%namerandom%", namerandom).replace("%prefix%", getPrefix()));
							random = true;
						}else {	
							Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Giveall name2")).replace("%namerandom%", name).replace("%prefix%", getPrefix()));
							for(Player all : alleOnline) {
								giveItem(all, current);			
							}					
							Itemindex++;
							return;
						}
					}
					else {
						if(Globalmute) {						
							Globalmute = false;
							Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Globalmute Broadcast")).replace("%prefix%", getPrefix()).replace("%Spieler%", "§4CONSOLE" ));

						}
						Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Event vorbei")).replace("%prefix%", getPrefix()));
						ForceFinish = false;
						noWin = false;
						isRunning = false;
						isRunningForEventInfo = false;
						entries.clear();
						ticks = 0;
						cancel();
						return;
					}
				}
			}	
		}.runTaskTimer(Main.getInstance(), 0, 20);
	}
	
	/**
	 * Each recipient gets a clone, so the stacks in items are not handed out themselves and can be
	 * given again. Without an empty slot the copy is dropped at the player's feet.
	 */
	public static void giveItem(Player p,ItemStack is) {
		ItemStack iss = is.clone();
		if(canPickUp(p)) {
	      p.getInventory().addItem(iss);
		}else {
			p.getWorld().dropItem(p.getLocation(), iss);
		}
	    p.updateInventory();
	  }
	  
	  
	  /**
	   * Counts null slots in the inventory contents. One empty slot is enough to return true, even
	   * when a partial stack of the same type could have taken the item.
	   */
	  public static boolean canPickUp (Player p) {
		  int freeSpots = 0;
		  for (ItemStack item : p.getInventory().getContents()) {
			  if(item == null) {
		         freeSpots = freeSpots + 1;
			  	 }
		   	 }
		  if(freeSpots > 0)
			  return true;
		  else {
			  return false;
		  }
	  }
}
