// Stand-in for Spigot 1.8.8: an anvil window: renaming puts a named copy of the left item into the output slot.
package net.minecraft.server.v1_8_R3;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.ItemMeta;

public class ContainerAnvil extends Container {
	public ContainerAnvil(PlayerInventory playerInventory, World world, BlockPosition position, EntityHuman human) {
		super(view(((EntityPlayer) human).getBukkitEntity()));
	}

	private static InventoryView view(Player player) {
		return new InventoryView(player, new Inventory(3, "Repairing"), player.getInventory());
	}

	/** No anvil block stands anywhere in the stand-in, so a plain anvil window is closed at once. */
	@Override
	public boolean a(EntityHuman human) {
		return false;
	}

	/** On closing, the anvil hands back its input items: the player drops them. */
	@Override
	public void b(EntityHuman human) {
		Inventory top = getBukkitView().getTopInventory();
		for (int slot = 0; slot < 2; slot++) {
			ItemStack item = top.getItem(slot);
			top.setItem(slot, null);
			if (item != null)
				Bukkit.getServer().drop(((EntityPlayer) human).getBukkitEntity(), item);
		}
	}

	/** Stand-in: the player types a name into the anvil's field. */
	public void rename(String name) {
		Inventory top = getBukkitView().getTopInventory();
		if (top.getItem(0) == null)
			return;
		ItemStack output = top.getItem(0).clone();
		ItemMeta meta = output.getItemMeta();
		meta.setDisplayName(name);
		output.setItemMeta(meta);
		top.setItem(2, output);
	}
}
