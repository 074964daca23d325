// Stand-in for the Bukkit API (no registry serves it): only the members this plug-in and the stand-in server use.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {

	ItemStack getItemInHand();

	void setItemInHand(ItemStack item);
}
