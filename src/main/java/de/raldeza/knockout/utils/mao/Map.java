package de.raldeza.knockout.utils.mao;

import org.bukkit.Location;

/**
 * Holds one map's settings as plain mutable values; nothing is checked on construction or in the
 * setters.
 */
public class Map{
	
	private String mapname;
	/**
	 * This is an int, while the create methods take a long duration, so a caller narrowing a long
	 * here must keep it within int range.
	 */
	private int duration;
	private Location spawn;
	/**
	 * The killzone value used together with fastdeath.
	 */
	private int deathheight;
	private boolean fastdeath;
	private double spawnprotection;
	
	/**
	 * Construktor der Map Klasse
	 * 
	 * 
	 * @param mapname Der Name der Map
	 * @param duration Die Länge der Map
	 * @param spawn Der Spawn der Map
	 * @param deathheight Der Killzone wert
	 * @param fastdeath Ob der Spieler bei Killzone gleich sterben soll
	 * @param spawnprotection Wie lange der SPawnschutz anbleibt.
	 */
	public Map(String mapname, int duration, Location spawn, int deathheight, boolean fastdeath, double spawnprotection){
		this.mapname = mapname;
		this.duration = duration;
		this.spawn = spawn;
		this.deathheight = deathheight;
		this.fastdeath = fastdeath;
		this.spawnprotection = spawnprotection;
		
		
		
	}

	public String getMapname() {
		return mapname;
	}

	public void setMapname(String mapname) {
		this.mapname = mapname;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public Location getSpawn() {
		return spawn;
	}

	public void setSpawn(Location spawn) {
		this.spawn = spawn;
	}

	public int getDeathheight() {
		return deathheight;
	}

	public void setDeathheight(int deathheight) {
		this.deathheight = deathheight;
	}

	public boolean isFastdeath() {
		return fastdeath;
	}

	public void setFastdeath(boolean fastdeath) {
		this.fastdeath = fastdeath;
	}

	public double getSpawnprotection() {
		return spawnprotection;
	}

	public void setSpawnprotection(double spawnprotection) {
		this.spawnprotection = spawnprotection;
	}

}
