// Stand-in for the Bukkit API (no registry serves it): only the members this plug-in and the stand-in server use.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface Item {

	ItemStack getItemStack();
}
