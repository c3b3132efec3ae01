/*
 * Holds one kit's name, the items and armor it hands out, and how long it stays in play; the
 * fields are set once in the constructor, and the getters return the stored lists themselves.
 */
package de.raldeza.knockout.utils.kit;

import java.util.ArrayList;

import org.bukkit.inventory.ItemStack;

/**
 * Holds one kit as GameManager.register() loads it from its file.
 */
public class Kit{
	
	private String kitname;
	private ArrayList<ItemStack> items;
	private ArrayList<ItemStack> armor;
	/**
	 * In minutes.
	 */
	private int duration;
	
	public Kit(String kitname, ArrayList<ItemStack> items, ArrayList<ItemStack> armor, int duration){
		this.kitname = kitname;
		this.items = items;
		this.armor = armor;
		this.duration = duration;
	}

	public String getKitname() {
		return kitname;
	}

	public ArrayList<ItemStack> getItems() {
		return items;
	}

	public ArrayList<ItemStack> getArmor() {
		return armor;
	}

	public int getDuration() {
		return duration;
	}

}
