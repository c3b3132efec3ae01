// Stand-in for Spigot 1.8.8.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.InventoryView;

public class Container {
	public int windowId;
	private final List<ICrafting> listeners = new ArrayList<>();
	private final InventoryView view;

	public Container(InventoryView view) {
		this.view = view;
	}

	public void addSlotListener(ICrafting listener) {
		listeners.add(listener);
	}

	public InventoryView getBukkitView() {
		return view;
	}

	/** The window is closed. */
	public void b(EntityHuman human) {
	}

	/** Whether the player may keep using it; the server closes it when not. */
	public boolean a(EntityHuman human) {
		return true;
	}
}
