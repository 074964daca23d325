/*
 * Handles the Money command. It shows a balance for the sender or for a named player, and lets
 * senders with the AddMoney or RemoveMoney permission add to or take from a player's balance
 * through EconomyAPI. Console and player senders run two parallel branches of the same checks, and
 * only a player can ask for their own balance with no arguments. Each reply is a text from
 * ConfigManager with '&' color codes translated and the %Spieler%, %Money% and %prefix%
 * placeholders filled in. The prefix comes from Spendenzielmanager. For add and remove, the amount
 * is parsed into a shared static field before EconomyAPI is called, then reused in both
 * confirmation messages.
 */
package de.LannoRia.Commands;

import de.LannoRia.Config.ConfigManager;
import de.LannoRia.Economy.EconomyAPI;
import de.LannoRia.Manager.Spendenzielmanager;
import de.LannoRia.Utils.Maths;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Both branches check cmd.getName(), so any other command routed here gets no reply but still
 * returns true.
 */
public class CMD_Money implements CommandExecutor {

	
	/**
	 * Holds the amount parsed by the most recent add or remove. Being static, one value is shared
	 * by every sender, and each path assigns it just before EconomyAPI and the messages read it.
	 */
	private static Long Münzen = 0L;
	
	/**
	 * Only an amount that does not parse returns false. Bukkit treats false as an unhandled command
	 * and also prints the usage text from plugin.yml after the message.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and command blocks land here. Zero arguments is not a balance query on this path
		// and falls through to the usage text.
		if(!(sender instanceof Player)) {
			if(cmd.getName().equalsIgnoreCase("Money")) {
				if(args.length == 1) {
					// An online player is looked up first, and only when none is found does the
					// name fall back to offline data.
					Player ta = Bukkit.getPlayer(args[0]);
					if(ta != null) {
						// Placeholders are replaced after color translation here, so '&' codes
						// inside the player name or prefix are left as they are.
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Target Money")).replace("%Spieler%", ta.getName()).replace("%Money%", Maths.asString(EconomyAPI.getMoney(ta.getUniqueId()))).replace("%prefix%", Spendenzielmanager.getPrefix()));
					} else {
						// getOfflinePlayer returns an object for any name, so hasPlayedBefore is
						// what separates a known account from an unknown name.
						OfflinePlayer op = Bukkit.getOfflinePlayer(args[0]);
						if(op.hasPlayedBefore()) {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Target Money")).replace("%Spieler%", op.getName()).replace("%Money%", Maths.asString(EconomyAPI.getMoney(op.getUniqueId()))).replace("%prefix%", Spendenzielmanager.getPrefix()));
						} else {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Spieler existiert nicht")).replace("%prefix%", Spendenzielmanager.getPrefix()));	
						}
					}
				} else if(args.length == 3) {
					// With three arguments the form is add or remove, then a player, then an
					// amount, with the first word compared case-insensitively. For example, 'add
					// Steve 250' gives Steve 250 more.
					if(args[0].equalsIgnoreCase("add")) {
						// The permission is checked before the target or amount, so without
						// AddMoney the sender gets only the Keine Rechte text, even for an unknown
						// player or a bad amount.
						if(sender.hasPermission("AddMoney")) {
							Player ta = Bukkit.getPlayer(args[1]);
							if(ta != null) {
								try {
									// Long.valueOf accepts signed whole numbers, so '-5' parses.
									// '2.5', 'abc' or anything beyond the long range throws and
									// ends in the Zahl text.
									Münzen = Long.valueOf(args[2]);
								}catch (NumberFormatException e) {
									sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Zahl")).replace("%prefix%", Spendenzielmanager.getPrefix()));
									return false;
								}
								// EconomyAPI is called before either message is sent, and both
								// texts read the same Münzen value.
								EconomyAPI.addMoney(ta.getUniqueId(), Münzen);
								// The online target is told who changed their balance, so
								// %Spieler% is the sender's name here. The placeholders are filled
								// before color translation, so '&' codes in the names or prefix
								// are converted too.
								ta.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Add Money").replace("%Spieler%", sender.getName()).replace("%Money%", Maths.asString(Münzen)).replace("%prefix%", Spendenzielmanager.getPrefix())));
								// The sender's confirmation uses the target's name for %Spieler%.
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Add Money erhalten").replace("%Spieler%", ta.getName()).replace("%Money%", Maths.asString(Münzen)).replace("%prefix%", Spendenzielmanager.getPrefix())));
							} else {
								// The name is checked before the amount is parsed, so 'add Nobody
								// abc' reports Spieler existiert nicht rather than the bad number.
								OfflinePlayer op = Bukkit.getOfflinePlayer(args[1]);
								if(op.hasPlayedBefore()) {
									try {
										Münzen = Long.valueOf(args[2]);
									}catch (NumberFormatException e) {
										sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Zahl")).replace("%prefix%", Spendenzielmanager.getPrefix()));
										return false;
									}
									EconomyAPI.addMoney(op.getUniqueId(), Münzen);
									// An offline target gets no message; only the sender is told.
									sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Add Money erhalten").replace("%Spieler%", op.getName()).replace("%Money%", Maths.asString(Münzen)).replace("%prefix%", Spendenzielmanager.getPrefix())));
								} else {
									sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Spieler existiert nicht")).replace("%prefix%", Spendenzielmanager.getPrefix()));	
								}
							}
						} else {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Keine Rechte").replace("%prefix%", Spendenzielmanager.getPrefix())));	
						}
					} else if(args[0].equalsIgnoreCase("remove")) {
						// Mirrors the add branch, using the RemoveMoney permission,
						// EconomyAPI.removeMoney and the Remove Money texts.
						if(sender.hasPermission("RemoveMoney")) {
							Player ta = Bukkit.getPlayer(args[1]);
							if(ta != null) {
								try {
									Münzen = Long.valueOf(args[2]);
								}catch (NumberFormatException e) {
									sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Zahl")).replace("%prefix%", Spendenzielmanager.getPrefix()));
									return false;
								}
								EconomyAPI.removeMoney(ta.getUniqueId(), Münzen);
								ta.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Remove Money").replace("%Spieler%", sender.getName()).replace("%Money%", Maths.asString(Münzen)).replace("%prefix%", Spendenzielmanager.getPrefix())));
								sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Remove Money entfernt").replace("%Spieler%", ta.getName()).replace("%Money%", Maths.asString(Münzen)).replace("%prefix%", Spendenzielmanager.getPrefix())));
							} else {
								OfflinePlayer op = Bukkit.getOfflinePlayer(args[1]);
								if(op.hasPlayedBefore()) {
									try {
										Münzen = Long.valueOf(args[2]);
									}catch (NumberFormatException e) {
										sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Zahl")).replace("%prefix%", Spendenzielmanager.getPrefix()));
										return false;
									}
									EconomyAPI.removeMoney(op.getUniqueId(), Münzen);
									sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Remove Money entfernt").replace("%Spieler%", op.getName()).replace("%Money%", Maths.asString(Münzen)).replace("%prefix%", Spendenzielmanager.getPrefix())));
								} else {
									sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Spieler existiert nicht")).replace("%prefix%", Spendenzielmanager.getPrefix()));
								}
							}
						} else {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Keine Rechte").replace("%prefix%", Spendenzielmanager.getPrefix())));	
						}
					} else {
						// Any first word other than add or remove shows the usage list.
						String Message = "";
						// Each configured line gets a leading newline, so the joined text starts
						// on a fresh line. An empty list sends an empty string.
						for(String message: ConfigManager.getFileConfiguration().getStringList("Money usage")) {
							Message += "\n"+ChatColor.translateAlternateColorCodes('&', message).replace("%prefix%", Spendenzielmanager.getPrefix());
						}
						sender.sendMessage(Message);
					}
				} else {
					// Two arguments, or more than three, land here on the console path.
					String Message = "";
					for(String message: ConfigManager.getFileConfiguration().getStringList("Money usage")) {
						Message += "\n"+ChatColor.translateAlternateColorCodes('&', message).replace("%prefix%", Spendenzielmanager.getPrefix());
					}
					sender.sendMessage(Message);
				}
			}
			// Apart from a failed amount parse, the console path ends here with true.
			return true;
		}
		// From here the sender is a player, so the zero-argument case for the sender's own balance
		// becomes possible.
		Player p = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("Money")) {
			if(args.length == 0) {
				// With no arguments, %Money% is read from the player's own UUID.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Dein Money")).replace("%Money%", Maths.asString(EconomyAPI.getMoney(p.getUniqueId()))).replace("%prefix%", Spendenzielmanager.getPrefix()));
			} else if(args.length == 1) {
				Player ta = Bukkit.getPlayer(args[0]);
				if(ta != null) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Target Money")).replace("%Spieler%", ta.getName()).replace("%Money%", Maths.asString(EconomyAPI.getMoney(ta.getUniqueId()))).replace("%prefix%", Spendenzielmanager.getPrefix()));
				} else {
					OfflinePlayer op = Bukkit.getOfflinePlayer(args[0]);
					if(op.hasPlayedBefore()) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Target Money")).replace("%Spieler%", op.getName()).replace("%Money%", Maths.asString(EconomyAPI.getMoney(op.getUniqueId()))).replace("%prefix%", Spendenzielmanager.getPrefix()));
					} else {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Spieler existiert nicht")).replace("%prefix%", Spendenzielmanager.getPrefix()));	
					}
				}
			} else if(args.length == 3) {
				// Same add and remove checks as the console branch. The player's name fills
				// %Spieler% in the text the target receives.
				if(args[0].equalsIgnoreCase("add")) {
					if(p.hasPermission("AddMoney")) {
						Player ta = Bukkit.getPlayer(args[1]);
						if(ta != null) {
							try {
								Münzen = Long.valueOf(args[2]);
							}catch (NumberFormatException e) {
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Zahl")).replace("%prefix%", Spendenzielmanager.getPrefix()));
								return false;
							}
							EconomyAPI.addMoney(ta.getUniqueId(), Münzen);
							ta.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Add Money").replace("%Spieler%", p.getName()).replace("%Money%", Maths.asString(Münzen)).replace("%prefix%", Spendenzielmanager.getPrefix())));
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Add Money erhalten").replace("%Spieler%", ta.getName()).replace("%Money%", Maths.asString(Münzen)).replace("%prefix%", Spendenzielmanager.getPrefix())));
						} else {
							OfflinePlayer op = Bukkit.getOfflinePlayer(args[1]);
							if(op.hasPlayedBefore()) {
								try {
									Münzen = Long.valueOf(args[2]);
								}catch (NumberFormatException e) {
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Zahl")).replace("%prefix%", Spendenzielmanager.getPrefix()));
									return false;
								}
								EconomyAPI.addMoney(op.getUniqueId(), Münzen);
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Add Money erhalten").replace("%Spieler%", op.getName()).replace("%Money%", Maths.asString(Münzen)).replace("%prefix%", Spendenzielmanager.getPrefix())));
							} else {
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Spieler existiert nicht")).replace("%prefix%", Spendenzielmanager.getPrefix()));	
							}
						}
					} else {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Keine Rechte").replace("%prefix%", Spendenzielmanager.getPrefix())));	
					}
				} else if(args[0].equalsIgnoreCase("remove")) {
					if(p.hasPermission("RemoveMoney")) {
						Player ta = Bukkit.getPlayer(args[1]);
						if(ta != null) {
							try {
								Münzen = Long.valueOf(args[2]);
							}catch (NumberFormatException e) {
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Zahl")).replace("%prefix%", Spendenzielmanager.getPrefix()));
								return false;
							}
							EconomyAPI.removeMoney(ta.getUniqueId(), Münzen);
							ta.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Remove Money").replace("%Spieler%", p.getName()).replace("%Money%", Maths.asString(Münzen)).replace("%prefix%", Spendenzielmanager.getPrefix())));
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Remove Money entfernt").replace("%Spieler%", ta.getName()).replace("%Money%", Maths.asString(Münzen)).replace("%prefix%", Spendenzielmanager.getPrefix())));
						} else {
							OfflinePlayer op = Bukkit.getOfflinePlayer(args[1]);
							if(op.hasPlayedBefore()) {
								try {
									Münzen = Long.valueOf(args[2]);
								}catch (NumberFormatException e) {
									p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Zahl")).replace("%prefix%", Spendenzielmanager.getPrefix()));
									return false;
								}
								EconomyAPI.removeMoney(op.getUniqueId(), Münzen);
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Remove Money entfernt").replace("%Spieler%", op.getName()).replace("%Money%", Maths.asString(Münzen)).replace("%prefix%", Spendenzielmanager.getPrefix())));
							} else {
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Spieler existiert nicht")).replace("%prefix%", Spendenzielmanager.getPrefix()));	
							}
						}
					} else {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigManager.getFileConfiguration().getString("Keine Rechte").replace("%prefix%", Spendenzielmanager.getPrefix())));
					}
				} else {
					String Message = "";
					for(String message: ConfigManager.getFileConfiguration().getStringList("Money usage")) {
						Message += "\n"+ChatColor.translateAlternateColorCodes('&', message).replace("%prefix%", Spendenzielmanager.getPrefix());
					}
					p.sendMessage(Message);
				}
			} else {
				// Two arguments, or more than three, fall through to the usage list.
				String Message = "";
				for(String message: ConfigManager.getFileConfiguration().getStringList("Money usage")) {
					Message += "\n"+ChatColor.translateAlternateColorCodes('&', message).replace("%prefix%", Spendenzielmanager.getPrefix());
				}
				p.sendMessage(Message);
			}
		}
		return true;
	}

}
