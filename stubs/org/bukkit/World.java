// Stand-in for the Bukkit API (no registry serves it): only the members this plug-in and the stand-in server use.
package org.bukkit;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {

	Item dropItem(Location location, ItemStack item);
}
