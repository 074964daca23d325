/*
 * Holds shared static strings (data folder path and '§'-coloured message prefixes). Fill
 * overwrites slots 0 to InvSize-1 with a glass pane of data value 15 named "§7-/-".
 */
package de.LannoRia.Utils;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;

public class Data {

	public static String folder = "plugins//Spendenziel//";
	
	public static String fehler = "§c§lFEHLER §8- §7";
	public static String usage = fehler + "Bitte benutze: /";
	public static String perm = "Projekt.";
	public static String system = "§c§lSYSTEM §8- §7";
	public static String prefix = "§c§lPROJEKT §8- §7";
	public static String fly = "§f§lFLY §8- §7";
	
	/**
	 * InvSize must not exceed the inventory's size, since each index up to InvSize-1 is written.
	 */
	public static void Fill(Inventory inv, int InvSize) {
		for(int i = 0 ; i < InvSize ; i++) {
			inv.setItem(i, new ItemCreator().material(Material.STAINED_GLASS_PANE).data((short) 15).displayName("§7-/-").build());
			
			}
		}
}
