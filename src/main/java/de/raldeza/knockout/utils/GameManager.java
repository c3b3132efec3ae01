/*
 * Loads kits and maps from YAML files under plugins/KnockOut, then rotates both on separate
 * timers. The constructor creates the folders and calls register, which refills the static lists.
 * random then picks a first kit and map, sets each deadline to now plus its duration in minutes,
 * and starts the once-per-second task in startCount. That task shows both countdowns in every
 * player's action bar and announces fixed marks in chat. At "0:00" it swaps the kit or map,
 * preferring a forced one, which it then clears. All state is static and is shared with other
 * classes through the getters and setters.
 */
package de.raldeza.knockout.utils;

import de.raldeza.knockout.main.Main;
import de.raldeza.knockout.utils.kit.Kit;
import de.raldeza.knockout.utils.mao.Map;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class GameManager {

	public static ArrayList<Map> maps = new ArrayList<>();
	public static ArrayList<Kit> kits = new ArrayList<>();
	/**
	 * Read once when the class is loaded, so Main's instance and its config manager must already
	 * exist the first time GameManager is touched.
	 */
	public static String prefix = Main.getInstance().getCmanager().getPrefix();
	private static Map playedmap;
	private static Kit playedkit;
	/**
	 * Deadlines of the current map and kit. The countdown task compares them with the clock on
	 * each run.
	 */
	private static Calendar nextmap;
	private static Calendar nextkit;
	/**
	 * Set from outside to choose the next map or kit. startCount uses it at the next switch and
	 * then sets it back to null, so a forced choice applies to one switch only.
	 */
	private static Map forcedmap;
	private static Kit forcedkit;
	
	public GameManager() {
		// The folders are created first because listFiles in register returns null for a folder
		// that doesn't exist, and the for-each loops would then fail.
		File kit = new File("plugins//KnockOut//Kits");
		File map = new File("plugins//KnockOut//Maps");
		kit.mkdirs();
		map.mkdirs();
		ConfigManager.createDefaultKit();
		register();
		// random() picks with nextInt(size), which throws when a list is empty. Without a map file
		// nothing is picked and no countdown runs until the next start.
		if(!maps.isEmpty())
			random();
	}
	
	/**
	 * Clears both lists and rebuilds them from every file in the two folders, so calling it again
	 * reloads rather than adds. The map keys read here are the ones SpawnManager.setSpawn writes.
	 */
	public static void register(){
		kits.clear();
		maps.clear();
		for (File file : new File("plugins//KnockOut//Kits").listFiles()) {
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			int duration = cfg.getInt("duration");
			String kitname = cfg.getString("kitname");
			// The cast assumes each kit file holds ItemStack lists under "items" and "armor", as
			// the YAML serializer stored them.
			ArrayList<ItemStack> items = (ArrayList<ItemStack>) cfg.get("items");
			ArrayList<ItemStack> armor = (ArrayList<ItemStack>) cfg.get("armor");
			kits.add(new Kit(kitname, items, armor, duration));
			Bukkit.getConsoleSender().sendMessage(getPrefix() + "Kit: " + kitname + " loaded");
		}
		for (File file : new File("plugins//KnockOut//Maps").listFiles()) {
			FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
			int duration = cfg.getInt("duration");
			String mapname = cfg.getString("world");
			double x = cfg.getDouble("x");
			double y = cfg.getDouble("y");
			double z = cfg.getDouble("z");
			float yaw = (float) cfg.getDouble("yaw");
			float pitch = (float) cfg.getDouble("pitch");
			int deathheight = cfg.getInt("deathheight");
			boolean fastdeath = cfg.getBoolean("fastdeath");
			double spawnprotection = cfg.getDouble("spawnprotection");
			// The world is looked up by name at load time, so it has to be loaded when register
			// runs for the spawn to carry a world.
			Location l = new Location(Bukkit.getWorld(mapname), x, y, z);
			l.setYaw(yaw);
			l.setPitch(pitch);
			maps.add(new Map(mapname, duration, l, deathheight, fastdeath, spawnprotection));
			Bukkit.getConsoleSender().sendMessage(getPrefix() + "Map: " + mapname + " loaded");
		}
	}
	
	/**
	 * Needs at least one map and one kit, since nextInt(0) throws. Example: a map with duration 15
	 * gets a deadline of now plus 15 minutes, which remainingTime shows as "15:00" at once.
	 */
	private static void random(){
		playedmap = maps.get(new Random().nextInt(maps.size()));
		playedkit = kits.get(new Random().nextInt(kits.size()));
		Calendar kit = Calendar.getInstance();
		kit.setTime(new Timestamp(System.currentTimeMillis()));
		kit.add(Calendar.MINUTE, playedkit.getDuration());
		Calendar map = Calendar.getInstance();
		map.setTime(new Timestamp(System.currentTimeMillis()));
		map.add(Calendar.MINUTE, playedmap.getDuration());
		nextkit = kit;
		nextmap = map;
		startCount();
	}
	
	public static void startCount(){
		// Runs every 20 ticks, about once a second, with no start delay. The kit check and the map
		// check are independent, so both can switch on the same run. The strings are compared
		// exactly, so a mark is only announced if a run lands inside that second of the countdown.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
			
			@Override
			public void run() {
			Bukkit.getOnlinePlayers().forEach(player -> setActionBar(player, "§7Nächste Map: §e" + remainingTime(nextmap) + " §7§l| §7Nächstes Kit: §c" + remainingTime(nextkit)));
			// remainingTime truncates, so "0:00" covers the last second before the deadline. For
			// example, 185000 ms left reads "3:05" and is no mark, while 600400 ms left reads
			// "10:00" and is one.
			if(remainingTime(nextkit).equals("10:00")||remainingTime(nextkit).equals("5:00")||remainingTime(nextkit).equals("3:00")
					||remainingTime(nextkit).equals("2:00")||remainingTime(nextkit).equals("1:00")||remainingTime(nextkit).equals("0:00")
					||remainingTime(nextkit).equals("0:30")||remainingTime(nextkit).equals("0:20")||remainingTime(nextkit).equals("0:10")
					||remainingTime(nextkit).equals("0:05")||remainingTime(nextkit).equals("0:03")||remainingTime(nextkit).equals("0:02")
					||remainingTime(nextkit).equals("0:01")){
				if(remainingTime(nextkit).equals("0:00")){
					// Uses the forced kit if one is set, otherwise a random one, then moves the
					// deadline to now plus that kit's duration in minutes.
					playedkit = forcedkit==null?kits.get(new Random().nextInt(kits.size())):forcedkit;
					Calendar kit = Calendar.getInstance();
					kit.setTime(new Timestamp(System.currentTimeMillis()));
					kit.add(Calendar.MINUTE, playedkit.getDuration());
					setNextkit(kit);
						for(Player players : Bukkit.getOnlinePlayers()){
						// The kit's lists are copied into arrays because the inventory setters
						// take arrays. setContents replaces the whole inventory, so items the
						// player held before are gone.
						ItemStack[] items = new ItemStack[playedkit.getItems().size()];
						items = playedkit.getItems().toArray(items);
						ItemStack[] armor = new ItemStack[playedkit.getArmor().size()];
						armor = playedkit.getArmor().toArray(armor);
						players.getInventory().setContents(items);
						players.getInventory().setArmorContents(armor);
						players.updateInventory();
						players.playSound(players.getLocation(), Sound.BAT_LOOP, 10, 10);
						}
					Bukkit.broadcastMessage(getPrefix() + "§7Das Kit wurde zu §c'" + playedkit.getKitname() + "' §7gewechselt.");
					// Cleared after use, so the next switch is random again unless another kit is
					// forced.
					setForcedkit(null);
					// Title sends itself from its constructor. 10, 20 and 10 are fade-in, stay and
					// fade-out in ticks.
					Bukkit.getOnlinePlayers().forEach(p -> new Title("§7➟ Neues Kit", "§c" + getPlayedkit().getKitname(), 10, 20, 10, p));
					}else{
					Bukkit.broadcastMessage(getPrefix() + "§7Das Kit wird in §c" + remainingTimeinChat(nextkit) + " §7gewechselt.");
					}
				}
			if(remainingTime(nextmap).equals("10:00")||remainingTime(nextmap).equals("5:00")||remainingTime(nextmap).equals("3:00")||
					remainingTime(nextmap).equals("2:00")||remainingTime(nextmap).equals("1:00")||remainingTime(nextmap).equals("0:00")
					||remainingTime(nextmap).equals("0:30")||remainingTime(nextmap).equals("0:20")||remainingTime(nextmap).equals("0:10")
					||remainingTime(nextmap).equals("0:05")||remainingTime(nextmap).equals("0:03")||remainingTime(nextmap).equals("0:02")
					||remainingTime(nextmap).equals("0:01")){
				if(remainingTime(nextmap).equals("0:00")){
					// Same choice as for kits: the forced map first, otherwise a random one, which
					// may be the map already played.
					playedmap = forcedmap==null?maps.get(new Random().nextInt(maps.size())):forcedmap;
					Calendar map = Calendar.getInstance();
					map.setTime(new Timestamp(System.currentTimeMillis()));
					map.add(Calendar.MINUTE, playedmap.getDuration());
					setNextmap(map);
						for(Player players : Bukkit.getOnlinePlayers()){
						players.teleport(playedmap.getSpawn());
						players.playSound(players.getLocation(), Sound.ENDERMAN_TELEPORT, 10, 10);
						// Blindness for 25 ticks, a little over a second, at amplifier 2, applied
						// after the teleport.
						players.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 25, 2));
					}
						Bukkit.broadcastMessage(getPrefix() + "§7Die Map wurde zu §e'" + playedmap.getMapname() + "'§7gewechselt.");
						setForcedmap(null);
						Bukkit.getOnlinePlayers().forEach(p -> new Title("§7➟ Neue Map", "§e" + getPlayedmap().getMapname(), 10, 20, 10, p));
					}else{
					Bukkit.broadcastMessage(getPrefix() + "§7Die Map wird in §e" + remainingTimeinChat(nextmap) + " §7gewechselt.");
					}
				}
			}
		}, 0, 20L);
	}
	
	/**
	 * Splits the milliseconds left until the deadline into whole minutes and the seconds left
	 * over, then pads the seconds to two digits. With 65 seconds left, minutes is 1 and seconds is
	 * 5, giving "1:05".
	 */
	public static String remainingTime(Calendar time) {
			// nimmt das ende und die aktuelle zeit
			Date end = time.getTime();
			Date now = new Date(System.currentTimeMillis());
			// Minutes are not cut at 60, so 75 minutes left shows as "75:00".
			int minutes = (int) ((end.getTime() - now.getTime()) / (60 * 1000));
			int seconds = (int) ((end.getTime() - now.getTime()) / 1000) % 60;
			//rechnet sich sache aus
			String ss = String.valueOf(seconds);
			String mm = String.valueOf(minutes);
			/*wenn der string rückgabe von ss 1 lang ist zb 5 
			dann wird daist aus 5 -> 05 und wenn 0 dann zu 00*/
			if (ss.length()==1) {
				ss= "0"+ss;
			}
			String ending = mm + ":" + ss;
			//baut sich aus diesen strings und doppel punkt was sich dann formuliert m:ss = 3:01 ist
			return ending;
		}
	
	/**
	 * Uses the same split as remainingTime but gives words for chat: whole minutes while at least
	 * one is left, otherwise seconds, with "n" added unless the count is 1. 150 seconds left gives
	 * "2 Minuten"; 45 seconds left gives "45 Sekunden".
	 */
	public static String remainingTimeinChat(Calendar time) {
			// nimmt das ende und die aktuelle zeit
			Date end = time.getTime();
			Date now = new Date(System.currentTimeMillis());
			int minutes = (int) ((end.getTime() - now.getTime()) / (60 * 1000));
			int seconds = (int) ((end.getTime() - now.getTime()) / 1000) % 60;
			//rechnet sich sache aus
			String ss = String.valueOf(seconds);
			String mm = String.valueOf(minutes);
			String ending = "";
			if(!mm.equals("0")){
				ending = mm + " Minute" + (mm.equals("1")?"":"n");
			}else{
				ending = ss + " Sekunde" + (ss.equals("1")?"":"n");
			}
			//zb "3 Minuten" oder "1 Sekunde"
			return ending;
		}
	
	/**
	 * Wraps the message in a JSON text component and sends it as a chat packet with position 2,
	 * which the 1.8 client shows above the hotbar instead of in the chat window.
	 */
	public static void setActionBar(Player player, String message) {
		CraftPlayer p = (CraftPlayer) player;
		IChatBaseComponent ibc = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + message + "\"}");
		PacketPlayOutChat packet = new PacketPlayOutChat(ibc, (byte) 2);
		p.getHandle().playerConnection.sendPacket(packet);
	}

	/**
	 * Returns the live list, so callers that change it change what the timers pick from.
	 */
	public static ArrayList<Map> getMaps() {
		return maps;
	}

	/**
	 * Replaces the list object. register clears and fills whichever list is current at the time.
	 */
	public static void setMaps(ArrayList<Map> maps) {
		GameManager.maps = maps;
	}

	public static ArrayList<Kit> getKits() {
		return kits;
	}

	public static void setKits(ArrayList<Kit> kits) {
		GameManager.kits = kits;
	}

	public static String getPrefix() {
		return prefix;
	}

	public static Map getPlayedmap() {
		return playedmap;
	}

	public static void setPlayedmap(Map playedmap) {
		GameManager.playedmap = playedmap;
	}

	public static Kit getPlayedkit() {
		return playedkit;
	}

	public static void setPlayedkit(Kit playedkit) {
		GameManager.playedkit = playedkit;
	}

	public static void setPrefix(String prefix) {
		GameManager.prefix = prefix;
	}

	public static Calendar getNextmap() {
		return nextmap;
	}

	public static void setNextmap(Calendar nextmap) {
		GameManager.nextmap = nextmap;
	}

	public static Calendar getNextkit() {
		return nextkit;
	}

	public static void setNextkit(Calendar nextkit) {
		GameManager.nextkit = nextkit;
	}

	public static Map getForcedmap() {
		return forcedmap;
	}

	public static void setForcedmap(Map forcedmap) {
		GameManager.forcedmap = forcedmap;
	}

	public static Kit getForcedkit() {
		return forcedkit;
	}

	public static void setForcedkit(Kit forcedkit) {
		GameManager.forcedkit = forcedkit;
	}
}
