// Stand-in for the Bukkit API (no registry serves it): only the members this plug-in and the stand-in server use.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {

	int getSize();

	String getTitle();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	/**
	 * Returns what did not fit, by the index of the argument.
	 */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	ItemStack[] getContents();
}
