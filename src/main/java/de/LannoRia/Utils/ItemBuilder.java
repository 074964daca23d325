/*
 * Builds one ItemStack of the given material, with a count of 1. Name and lore gather on the
 * item's ItemMeta, and build writes that meta back onto the item.
 */
package de.LannoRia.Utils;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {
	
	private ItemStack item;
	private ItemMeta meta;
	
	public ItemBuilder(Material material) {
		item = new ItemStack(material, 1);
		meta = item.getItemMeta();
	}
	
	public ItemBuilder name(String name) {
		meta.setDisplayName(name);
		return this;
	}
	
	public ItemBuilder lore(List<String> lore) {
		meta.setLore(lore);
		return this;
	}
	
	/**
	 * Changes to the meta reach the item only here. Each call gives back the same ItemStack.
	 */
	public ItemStack build() {
		item.setItemMeta(meta);
		return item;
	}

}
