/*
 * Opens a server-side anvil window for one player and reports each click in it to the caller's
 * handler. The constructor registers an anonymous listener at once. setSlot only records items,
 * which open() copies into a new anvil container before it sends the open-window packet and makes
 * that container the player's active one. Each click in the window is cancelled, the typed name is
 * read, and an AnvilClickEvent carries the slot and name to the handler, whose close and destroy
 * flags decide what follows. Closing the window, or calling destroy(), unregisters the listener.
 */
package de.raldeza.knockout.utils;

import de.raldeza.knockout.main.Main;

import java.util.HashMap;

import net.minecraft.server.v1_8_R3.BlockPosition;
import net.minecraft.server.v1_8_R3.ChatMessage;
import net.minecraft.server.v1_8_R3.ContainerAnvil;
import net.minecraft.server.v1_8_R3.EntityHuman;
import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PacketPlayOutOpenWindow;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * An anvil window in which the player types a name. A 1.8 server renames only in its own anvil
 * container, so the window is opened through v1_8_R3 like Title and GameManager.setActionBar.
 */
public class AnvilGUI {

	private Player player;
	private AnvilClickEventHandler handler;
	private HashMap<AnvilSlot, ItemStack> items = new HashMap<>();
	/**
	 * Stays null until open(), so the listener ignores every inventory event that happens before
	 * the window exists.
	 */
	private Inventory inv;
	private Listener listener;

	public AnvilGUI(Player player, AnvilClickEventHandler handler) {
		this.player = player;
		this.handler = handler;
		// The listener is live from construction, not from open(); only destroy() removes it
		// again.
		this.listener = new Listener() {

			@EventHandler
			public void onInventoryClick(InventoryClickEvent e) {
				// Comparing with the clicked inventory keeps clicks in the player's own inventory,
				// shown below the anvil, out of this handler.
				if(inv != null && inv.equals(e.getClickedInventory())) {
					e.setCancelled(true);
					ItemStack output = inv.getItem(AnvilSlot.OUTPUT.getSlot());
					// With nothing typed the output is empty and the field still shows the left item's name.
					if(output == null) {
						output = inv.getItem(AnvilSlot.INPUT_LEFT.getSlot());
					}
					// Falls back to an empty string when there is neither an item nor a display
					// name, so the handler never receives a null name.
					String name = output != null && output.getItemMeta().getDisplayName() != null ? output.getItemMeta().getDisplayName() : "";
					AnvilClickEvent event = new AnvilClickEvent(AnvilSlot.bySlot(e.getSlot()), name);
					handler.onAnvilClick(event);
					// destroy() runs before the close; if a handler turns destroy off but leaves
					// close on, the close event below still calls destroy().
					if(event.getWillDestroy()) {
						destroy();
					}
					if(event.getWillClose()) {
						e.getWhoClicked().closeInventory();
					}
				}
			}

			@EventHandler
			public void onInventoryClose(InventoryCloseEvent e) {
				if(inv != null && inv.equals(e.getInventory())) {
					destroy();
				}
			}
		};
		Bukkit.getPluginManager().registerEvents(listener, Main.getInstance());
	}

	public void setSlot(AnvilSlot slot, ItemStack item) {
		items.put(slot, item);
	}

	/**
	 * Order matters: the container is filled before the packet goes out, and the same window id
	 * from nextContainerCounter goes into the packet and onto the container, so the client's
	 * clicks reach this container.
	 */
	public void open() {
		EntityPlayer p = ((CraftPlayer) player).getHandle();
		AnvilContainer container = new AnvilContainer(p);
		inv = container.getBukkitView().getTopInventory();
		for(AnvilSlot slot : items.keySet()) {
			inv.setItem(slot.getSlot(), items.get(slot));
		}
		int c = p.nextContainerCounter();
		p.playerConnection.sendPacket(new PacketPlayOutOpenWindow(c, "minecraft:anvil", new ChatMessage("Repairing"), 0));
		p.activeContainer = container;
		p.activeContainer.windowId = c;
		// Registering the player as slot listener makes the server send the container's contents,
		// so the items set above appear in the window.
		p.activeContainer.addSlotListener(p);
	}

	/**
	 * Stops listening and empties the anvil, whose items belong to the menu: a closing anvil hands
	 * its items back to the player.
	 */
	public void destroy() {
		HandlerList.unregisterAll(listener);
		// If open() was never called there is nothing to clear, and only the listener is removed.
		if(inv != null) {
			inv.clear();
		}
	}

	/**
	 * The server's anvil for this player, without the reach check of a real anvil block.
	 */
	private class AnvilContainer extends ContainerAnvil {
		public AnvilContainer(EntityHuman entity) {
			super(entity.inventory, entity.world, new BlockPosition(0, 0, 0), entity);
		}

		/**
		 * Returning true here means the window is never closed for being too far from the block
		 * position 0,0,0 passed to the constructor.
		 */
		@Override
		public boolean a(EntityHuman entityhuman) {
			return true;
		}
	}

	public enum AnvilSlot {
		INPUT_LEFT(0), INPUT_RIGHT(1), OUTPUT(2);

		private int slot;

		private AnvilSlot(int slot) {
			this.slot = slot;
		}

		public int getSlot() {
			return slot;
		}

		/**
		 * Searches the three constants in turn; any slot number other than 0, 1 or 2 gives null.
		 */
		public static AnvilSlot bySlot(int slot) {
			for(AnvilSlot anvilSlot : values()) {
				if(anvilSlot.getSlot() == slot) {
					return anvilSlot;
				}
			}
			return null;
		}
	}

	public interface AnvilClickEventHandler {
		void onAnvilClick(AnvilClickEvent event);
	}

	/**
	 * Both flags start true, so a handler that changes nothing closes the window and tears the GUI
	 * down after the first click.
	 */
	public static class AnvilClickEvent {
		private AnvilSlot slot;
		private String name;
		private boolean close = true;
		private boolean destroy = true;

		public AnvilClickEvent(AnvilSlot slot, String name) {
			this.slot = slot;
			this.name = name;
		}

		public AnvilSlot getSlot() {
			return slot;
		}

		public String getName() {
			return name;
		}

		public boolean getWillClose() {
			return close;
		}

		public void setWillClose(boolean close) {
			this.close = close;
		}

		public boolean getWillDestroy() {
			return destroy;
		}

		public void setWillDestroy(boolean destroy) {
			this.destroy = destroy;
		}
	}
}
