/*
 * Collects a material, a data value and a display name. build makes a one-item stack of that
 * material through ItemBuilder, then writes the data value as its durability.
 */
package de.LannoRia.Utils;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ItemCreator {
	
	private Material material;
	private short data;
	private String displayName;
	
	public ItemCreator material(Material material) {
		this.material = material;
		return this;
	}
	
	/**
	 * The data value, e.g. 15 for a black glass pane.
	 */
	public ItemCreator data(short data) {
		this.data = data;
		return this;
	}
	
	public ItemCreator displayName(String displayName) {
		this.displayName = displayName;
		return this;
	}
	
	public ItemStack build() {
		ItemStack item = new ItemBuilder(material).name(displayName).build();
		// When data() was never called, data keeps its field default of 0.
		item.setDurability(data);
		return item;
	}

}
