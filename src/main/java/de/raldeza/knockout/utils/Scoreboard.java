/*
 * Builds one sidebar scoreboard per player that shows the current kit and map, and keeps those
 * lines up to date. createScoreboard registers each board in the shared boards map. The task
 * started by updateScoreboard rewrites the two team suffixes on every registered board. Both read
 * GameManager's played kit and map, so those must be picked first.
 */
package de.raldeza.knockout.utils;

import de.raldeza.knockout.main.Main;

import java.util.HashMap;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Team;

public class Scoreboard {

	public static int taskid;
	
	/**
	 * Keyed by board so the refresh loop can walk every board; the value is the player the board
	 * was shown to.
	 */
	static HashMap<org.bukkit.scoreboard.Scoreboard, Player> boards = new HashMap<>();
	
	public static void createScoreboard(Player p){
		org.bukkit.scoreboard.Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective obj = board.registerNewObjective("aaa", "bbb");
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		obj.setDisplayName(Main.getInstance().cmanager.scoreboard);
		// Each value line is a team whose only entry is an invisible color-code string. The
		// visible text comes from the team's prefix and suffix, so changing the suffix updates the
		// line without replacing the score.
		Team kittime = board.registerNewTeam("kittime");
		kittime.setPrefix(" §7»");
		kittime.setSuffix("§c " + GameManager.getPlayedkit().getKitname());
		kittime.addEntry(ChatColor.BLACK.toString());
		Team maptime = board.registerNewTeam("maptime");
		maptime.setPrefix(" §7»");
		maptime.setSuffix("§c " + GameManager.getPlayedmap().getMapname());
		maptime.addEntry(ChatColor.BLUE.toString());
		// Scores 6 down to 0 fix the order from top to bottom. The blank rows use distinct
		// color-code strings because each entry name can appear only once.
		obj.getScore("§2").setScore(6);
		obj.getScore("§7Kit").setScore(5);
		obj.getScore(ChatColor.BLACK.toString()).setScore(4);
		obj.getScore("§a§b§c").setScore(3);
		obj.getScore("§7Map").setScore(2);
		obj.getScore(ChatColor.BLUE.toString()).setScore(1);
		obj.getScore("§a§b").setScore(0);
		boards.put(board, p);
		p.setScoreboard(board);
	}
	
	public static void updateScoreboard(){
		// Refreshes every tick after a one-second delay. The task id is kept in taskid.
		taskid = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
			
			@Override
			public void run() {
				for(org.bukkit.scoreboard.Scoreboard board : boards.keySet()){
				board.getTeam("kittime").setSuffix("§c " + GameManager.getPlayedkit().getKitname());
				board.getTeam("maptime").setSuffix("§c " + GameManager.getPlayedmap().getMapname());
				}
			}
		}, 20, 1L);
	}
	
	public static HashMap<org.bukkit.scoreboard.Scoreboard, Player> getBoards() {
		return boards;
	}
	
}
