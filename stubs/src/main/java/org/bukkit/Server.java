// Stand-in for Spigot 1.8.8: worlds, players, plugins, ticks and the console.
package org.bukkit;

import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;

import net.minecraft.server.v1_8_R3.*;

import org.bukkit.command.*;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit's Server interface, a class that runs the game itself: console lines become player
 * actions that fire plugin events, and tick runs scheduled tasks every 50 ms.
 */
public class Server {
	/** Every line printed since the last clear; the tests read it. */
	public final List<String> log = Collections.synchronizedList(new ArrayList<>());
	final Map<String, World> worlds = new LinkedHashMap<>();
	final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	final Set<String> ops = new HashSet<>();
	final Map<String, PluginCommand> commands = new HashMap<>();
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final ScoreboardManager scoreboardManager = new ScoreboardManager();
	final ConsoleCommandSender console = new ConsoleCommandSender();
	private long tick;
	private long nextTick = System.nanoTime();
	private boolean running = true;

	public Server(String... worldNames) {
		// Replaces the instance Bukkit returns, where Bukkit.setServer refuses a second one.
		Bukkit.server = this;
		for (String name : worldNames)
			worlds.put(name, new World(name));
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server(args.length == 0 ? new String[] {"world"} : args);
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
			server.load(loader, loader.findResource("plugin.yml"));
		}
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
				for (String line; (line = in.readLine()) != null;)
					lines.add(line);
			} catch (Exception e) {
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		while (server.running) {
			String line = lines.poll(10, TimeUnit.MILLISECONDS);
			server.tick();
			if (line != null)
				server.line(line);
		}
		System.exit(0);
	}

	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader, URL pluginYml) throws Exception {
		Map<String, Object> description;
		try (InputStream in = pluginYml.openStream()) {
			description = new Yaml().load(in);
		}
		for (String name : ((Map<String, Object>) description.get("commands")).keySet())
			commands.put(name.toLowerCase(), new PluginCommand());
		String name = (String) description.get("name");
		print("[" + name + "] Enabling " + name + " v" + description.get("version"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		try {
			plugin.onEnable();
		} catch (Throwable t) {
			error("Error occurred while enabling " + name, t);
		}
	}

	public void print(String line) {
		log.add(line);
		System.out.println(line);
	}

	public void error(String what, Throwable t) {
		print("[SEVERE] " + what + ": " + t);
		t.printStackTrace(System.out);
	}

	public void tick() {
		long now = System.nanoTime();
		if (now - nextTick < 0)
			return;
		// Never schedules from earlier than one tick ago, so after a 200 ms stall nextTick becomes
		// now and only one extra tick follows.
		nextTick = Math.max(nextTick, now - 50_000_000L) + 50_000_000L;
		scheduler.run(++tick);
		for (CraftPlayer p : new ArrayList<>(players.values())) {
			Container open = p.getHandle().activeContainer;
			if (open != null && !open.a(p.getHandle()))
				p.closeInventory();
		}
	}

	public Inventory createInventory(InventoryHolder owner, int size) {
		return createInventory(owner, size, "Chest");
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(size, title);
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		// Names ignore case; unlike Bukkit, no permission is checked and a false result sends no
		// usage text.
		String[] a = commandLine.split(" +");
		PluginCommand command = getPluginCommand(a[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			return command.getExecutor().onCommand(sender, command, a[0], Arrays.copyOfRange(a, 1, a.length));
		} catch (Throwable t) {
			error("Unhandled exception executing command '" + a[0] + "'", t);
			return false;
		}
	}

	/** Carries out one console line. */
	public void line(String line) {
		line = line.trim();
		String[] a = line.split(" +");
		// p is null without a second word or a known player; most actions on it then throw and are
		// reported below.
		CraftPlayer p = a.length > 1 ? players.get(a[1]) : null;
		try {
			switch (a[0]) {
			case "join":
				p = new CraftPlayer(a[1]);
				p.setOp(ops.contains(a[1]));
				pluginManager.callEvent(new PlayerLoginEvent(p));
				players.put(a[1], p);
				p.teleport(getWorlds().get(0).getSpawnLocation());
				broadcast(pluginManager.callEvent(new PlayerJoinEvent(p, "§e" + a[1] + " joined the game.")).getJoinMessage());
				break;
			case "quit":
				broadcast(pluginManager.callEvent(new PlayerQuitEvent(p, "§e" + a[1] + " left the game.")).getQuitMessage());
				players.remove(a[1]);
				break;
			case "op":
				ops.add(a[1]);
				if (p != null)
					p.setOp(true);
				print("Opped " + a[1]);
				break;
			case "click":
				InventoryView view = p.getOpenInventory();
				int raw = Integer.parseInt(a[2]);
				Inventory top = view.getTopInventory();
				// Raw slots at or past the top size go to the bottom, e.g. size 27 and raw 30 give
				// slot 3.
				boolean inTop = top == p.getInventory() || raw < top.getSize();
				if (pluginManager.callEvent(new InventoryClickEvent(view, inTop ? top : view.getBottomInventory(), inTop ? raw : raw - top.getSize())).isCancelled())
					print("[" + a[1] + "] click cancelled");
				break;
			case "rename":
				Container open = p.getHandle().activeContainer;
				if (open instanceof ContainerAnvil)
					((ContainerAnvil) open).rename(line.split(" +", 3)[2]);
				break;
			case "close":
				p.closeInventory();
				break;
			case "give":
				give(p, new ItemStack(Material.valueOf(a[2].toUpperCase()), a.length > 3 ? Integer.parseInt(a[3]) : 1));
				break;
			case "tp":
				p.teleport(new Location(worlds.get(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), Double.parseDouble(a[5])));
				break;
			case "move":
				Location from = p.getLocation();
				Location to = new Location(from.getWorld(), Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
				to.setYaw(from.getYaw());
				to.setPitch(from.getPitch());
				if (!pluginManager.callEvent(new PlayerMoveEvent(p)).isCancelled())
					p.teleport(to);
				break;
			case "damage":
				double amount = Double.parseDouble(a[2]);
				String kind = a.length > 3 ? a[3] : "";
				p.damage(kind.equals("by") ? new EntityDamageByEntityEvent(players.get(a[4]), p, EntityDamageEvent.DamageCause.ENTITY_ATTACK, amount)
						: kind.equals("CONTACT") ? new EntityDamageByBlockEvent(p, amount)
						: new EntityDamageEvent(p, kind.equals("FALL") ? EntityDamageEvent.DamageCause.FALL : EntityDamageEvent.DamageCause.CUSTOM, amount));
				break;
			case "drop":
				int slot = Integer.parseInt(a[2]);
				ItemStack item = p.getInventory().getItem(slot);
				if (item != null) {
					p.getInventory().setItem(slot, null);
					drop(p, item);
				}
				break;
			case "break":
			case "place":
				boolean place = a[0].equals("place");
				if (!cancelled(p, a[0], place ? pluginManager.callEvent(new BlockPlaceEvent(p)).isCancelled() : pluginManager.callEvent(new BlockBreakEvent(p)).isCancelled()))
					print("[" + a[1] + "] " + (place ? "placed" : "broke") + " a block");
				break;
			case "respawn":
				p.spigot().respawn();
				break;
			case "ping":
				print("MOTD " + pluginManager.callEvent(new ServerListPingEvent("A Minecraft Server")).getMotd());
				break;
			case "look":
				look(p);
				break;
			case "wait":
				// Ticks in real time, so scheduled tasks run within this line.
				long end = System.nanoTime() + (long) (Double.parseDouble(a[1]) * 1e9);
				while (System.nanoTime() - end < 0) {
					tick();
					Thread.sleep(2);
				}
				break;
			case "stop":
				running = false;
				print("Stopping server");
				break;
			default:
				if (line.startsWith("/"))
					dispatchCommand(console, line.substring(1));
				else if (a.length > 1 && a[1].startsWith("/") && players.containsKey(a[0]))
					dispatchCommand(players.get(a[0]), line.substring(a[0].length()).trim().substring(1));
				else
					print("Unknown console line: " + line);
			}
		} catch (Exception e) {
			print("Cannot carry out '" + line + "': " + e);
		}
	}

	/** The player drops an item; a cancelled drop puts it back into the inventory. */
	public void drop(Player p, ItemStack item) {
		if (cancelled(p, "drop", pluginManager.callEvent(new PlayerDropItemEvent(p)).isCancelled()))
			give(p, item);
		else
			print("[" + p.getName() + "] dropped " + item);
	}

	private static void give(Player p, ItemStack item) {
		// First empty slot, no stacking; with none the item is lost, unlike Bukkit's addItem,
		// which returns leftovers.
		int free = Arrays.asList(p.getInventory().getContents()).indexOf(null);
		if (free >= 0)
			p.getInventory().setItem(free, item);
	}

	private boolean cancelled(Player p, String what, boolean cancelled) {
		if (cancelled)
			print("[" + p.getName() + "] " + what + " cancelled");
		return cancelled;
	}

	private void broadcast(String message) {
		if (message != null && !message.isEmpty())
			Bukkit.broadcastMessage(message);
	}

	private void look(CraftPlayer p) {
		String n = "[" + p.getName() + "] ";
		print(n + "at " + p.getLocation() + ", health " + p.getHealth() + (p.isDead() ? ", dead" : ", alive"));
		print(n + "inventory" + items(p.getInventory().getContents()) + ", armour " + Arrays.toString(p.getInventory().getArmorContents()));
		InventoryView view = p.getOpenInventory();
		if (view.getTopInventory() != p.getInventory())
			print(n + "window " + view.getTitle() + items(view.getTopInventory().getContents()));
		print(n + "sidebar " + (p.getScoreboard() == null ? "none" : p.getScoreboard().getSidebar()));
		PlayerConnection c = p.getHandle().playerConnection;
		print(n + "title " + c.title + " | " + c.subtitle + ", action bar " + c.actionBar);
		print(n + "effects " + p.getActivePotionEffects());
	}

	private static String items(ItemStack[] items) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < items.length; i++)
			if (items[i] != null)
				b.append(" ").append(i).append("=").append(items[i]);
		return b.toString();
	}

	public List<World> getWorlds() {
		return new ArrayList<>(worlds.values());
	}
}
