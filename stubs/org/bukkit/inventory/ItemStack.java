// Stand-in for the Bukkit API (no registry serves it): only the members this plug-in and the stand-in server use.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {

	private Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	/**
	 * A copy: changes count once they are set back with setItemMeta.
	 */
	public ItemMeta getItemMeta() {
		// This never gives null, not even for AIR. Bukkit gives null for an AIR stack.
		return meta == null ? new Meta() : meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		// This always takes the meta and returns true. Bukkit returns false for a meta that does
		// not fit the item's type.
		this.meta = meta == null ? null : meta.clone();
		return true;
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount, durability);
		copy.setItemMeta(meta);
		return copy;
	}

	@Override
	public String toString() {
		return amount + "x " + type + (durability != 0 ? ":" + durability : "")
				+ (meta != null && meta.hasDisplayName() ? " \"" + meta.getDisplayName() + "\"" : "")
				+ (meta != null && meta.hasLore() ? " " + meta.getLore() : "");
	}

	private static class Meta implements ItemMeta {

		private String displayName;
		private List<String> lore;

		public boolean hasDisplayName() {
			return displayName != null;
		}

		public String getDisplayName() {
			return displayName;
		}

		public void setDisplayName(String name) {
			displayName = name;
		}

		public boolean hasLore() {
			return lore != null;
		}

		public List<String> getLore() {
			return lore == null ? null : new ArrayList<>(lore);
		}

		public void setLore(List<String> lore) {
			this.lore = lore == null ? null : new ArrayList<>(lore);
		}

		@Override
		public Meta clone() {
			Meta copy = new Meta();
			copy.displayName = displayName;
			copy.setLore(lore);
			return copy;
		}
	}
}
