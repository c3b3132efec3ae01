// Stand-in for Spigot 1.8.8: a player, with health, death, respawn, windows and what it is shown.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.*;

import net.minecraft.server.v1_8_R3.Container;
import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.*;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements HumanEntity, CommandSender {
	protected final EntityPlayer handle = new EntityPlayer(this);
	private final String name;
	private final UUID uuid;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Spigot spigot = new Spigot();
	private final Map<PotionEffect, Long> effects = new LinkedHashMap<>();
	private Location location;
	private double health = 20;
	private boolean dead, op;
	private Player killer;
	private Scoreboard scoreboard;

	public Player(String name) {
		this.name = name;
		uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public Player getPlayer() {
		return this;
	}

	@Override
	public UUID getUniqueId() {
		return uuid;
	}

	@Override
	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	/** A player who has left is not moved. */
	public boolean teleport(Location location) {
		if (!isOnline())
			return false;
		// Unlike Spigot, no PlayerTeleportEvent is fired.
		this.location = location.clone();
		return true;
	}

	@Override
	public void sendMessage(String message) {
		// Spigot sends this to the client; here it goes to the server's print with the name in
		// brackets.
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		Bukkit.getServer().print("[" + name + "] sound " + sound);
	}

	public void setOp(boolean value) {
		op = value;
	}

	@Override
	public boolean hasPermission(String permission) {
		// True for every permission exactly when op is set; Spigot also checks attachments and
		// defaults.
		return op;
	}

	public boolean isOnline() {
		return Bukkit.getOnlinePlayers().contains(this);
	}

	@Override
	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * Empty here; Spigot resends the inventory to the client.
	 */
	public void updateInventory() {
	}

	public InventoryView openInventory(Inventory top) {
		closeInventory();
		handle.activeContainer = new Container(new InventoryView(this, top, inventory));
		return handle.activeContainer.getBukkitView();
	}

	public InventoryView getOpenInventory() {
		// Spigot shows the crafting grid on top when nothing is open; here the player inventory
		// fills both halves.
		return handle.activeContainer != null ? handle.activeContainer.getBukkitView() : new InventoryView(this, inventory, inventory);
	}

	@Override
	public void closeInventory() {
		Container open = handle.activeContainer;
		if (open != null) {
			handle.activeContainer = null;
			Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(open.getBukkitView()));
			open.b(handle);
		}
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		// Spigot keeps an existing effect of this type and returns false unless forced; here it is
		// always replaced.
		effects.keySet().removeIf(e -> e.getType() == effect.getType());
		effects.put(effect, System.currentTimeMillis() + effect.getDuration() * 50L);
		return true;
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		effects.values().removeIf(end -> end < System.currentTimeMillis());
		return new ArrayList<>(effects.keySet());
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		if (health < 0 || health > 20)
			throw new IllegalArgumentException("Health must be between 0 and 20, not " + health);
		this.health = health;
		if (health == 0 && !dead)
			die();
	}

	public boolean isDead() {
		return dead;
	}

	public Player getKiller() {
		return killer;
	}

	/** Stand-in: fires the damage event and, unless it is cancelled, takes the health. */
	public void damage(EntityDamageEvent event) {
		if (dead)
			return;
		if (Bukkit.getPluginManager().callEvent(event).isCancelled()) {
			sendMessage("damage cancelled");
			return;
		}
		if (event instanceof EntityDamageByEntityEvent && ((EntityDamageByEntityEvent) event).getDamager() instanceof Player)
			killer = (Player) ((EntityDamageByEntityEvent) event).getDamager();
		setHealth(Math.max(0, health - event.getDamage()));
	}

	private void die() {
		dead = true;
		List<ItemStack> drops = new ArrayList<>();
		for (ItemStack[] items : new ItemStack[][] {inventory.getContents(), inventory.getArmorContents()})
			for (ItemStack item : items)
				if (item != null)
					drops.add(item);
		PlayerDeathEvent event = Bukkit.getPluginManager().callEvent(
				new PlayerDeathEvent(this, drops, 0, killer == null ? name + " died" : name + " was slain by " + killer.getName()));
		if (event.getDeathMessage() != null && !event.getDeathMessage().isEmpty())
			Bukkit.broadcastMessage(event.getDeathMessage());
		if (!event.getDrops().isEmpty())
			Bukkit.getServer().print(name + " dropped " + event.getDrops());
		if (!event.getKeepInventory()) {
			inventory.setContents(new ItemStack[0]);
			inventory.setArmorContents(new ItemStack[4]);
		}
	}

	public Spigot spigot() {
		return spigot;
	}

	public class Spigot {
		public void respawn() {
			if (!dead)
				return;
			PlayerRespawnEvent event = Bukkit.getPluginManager().callEvent(new PlayerRespawnEvent(Player.this, Bukkit.getServer().getWorlds().get(0).getSpawnLocation()));
			dead = false;
			killer = null;
			health = 20;
			teleport(event.getRespawnLocation());
		}
	}
}
