// Stand-in for a Minecraft server's player: messages, drops and opened inventories are printed by the server.
package standin;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer implements Player {

	private final String name;
	private final UUID uuid;
	private final StandInInventory inventory;
	private Inventory open;

	public StandInPlayer(String name, UUID uuid) {
		this.name = name;
		this.uuid = uuid;
		inventory = new StandInInventory(36, name);
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public boolean hasPlayedBefore() {
		return name != null && Server.played.contains(name.toLowerCase());
	}

	public void sendMessage(String message) {
		Server.print("[" + name + "] ", message);
	}

	/**
	 * An op has every permission, anybody else none.
	 */
	public boolean hasPermission(String permission) {
		// The permission name is ignored: only the ops list decides. Bukkit checks each permission
		// against its default and the player's attachments.
		return Server.ops.contains(name.toLowerCase());
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public InventoryView openInventory(Inventory inventory) {
		open = inventory;
		Server.print("[" + name + "] ", "Inventar \"" + inventory.getTitle() + "\" (" + inventory.getSize() + " Plaetze)");
		Server.printSlots("[" + name + "]   ", inventory);
		return getOpenInventory();
	}

	public InventoryView getOpenInventory() {
		return open == null ? null : new InventoryView() {
			@Override
			public Inventory getTopInventory() {
				return open;
			}
		};
	}

	public World getWorld() {
		return (location, item) -> {
			Server.print("[Drop] ", name + ": " + item);
			return () -> item;
		};
	}

	public Location getLocation() {
		return new Location(getWorld());
	}

	public void updateInventory() {
	}
}
