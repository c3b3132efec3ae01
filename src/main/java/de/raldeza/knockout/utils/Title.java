/*
 * Sends a title and a subtitle to one player through raw 1.8 title packets. Constructing a Title
 * sends it at once: the constructor turns '&' color codes into '§', stores the timings and calls
 * sendTitle.
 */
package de.raldeza.knockout.utils;

import com.google.gson.JsonPrimitive;

import net.md_5.bungee.api.ChatColor;
import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Title {

	private int fadeIN = 20;
	private int stay = 40;
	private int fadeOUT = 20;
	private String title = "";
	private String subtitle = "";

	public Title(String title, String subtitle, int fadeIN, int stay, int fadeOUT, Player p) {
		this.title = ChatColor.translateAlternateColorCodes('&', title);
		this.subtitle = ChatColor.translateAlternateColorCodes('&', subtitle);
		this.fadeIN = fadeIN;
		this.stay = stay;
		this.fadeOUT = fadeOUT;
		sendTitle(p);
	}

	/**
	 * The TIMES packet goes first so the client uses these timings for the text that follows.
	 * JsonPrimitive's toString gives a quoted, escaped JSON string, so the text can hold quotes or
	 * backslashes.
	 */
	public void sendTitle(Player player) {
		PacketPlayOutTitle times = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TIMES, null, fadeIN, stay,
				fadeOUT);
		PacketPlayOutTitle ptitle = null;
		PacketPlayOutTitle psubtitle = null;
		if (title != null) {
			ptitle = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE,
					IChatBaseComponent.ChatSerializer.a("{\"text\":" + new JsonPrimitive(title) + "}"));
		}
		if (subtitle != null) {
			psubtitle = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE,
					IChatBaseComponent.ChatSerializer.a("{\"text\":" + new JsonPrimitive(subtitle) + "}"));
		}
		((CraftPlayer) player).getHandle().playerConnection.sendPacket(times);
		((CraftPlayer) player).getHandle().playerConnection.sendPacket(ptitle);
		((CraftPlayer) player).getHandle().playerConnection.sendPacket(psubtitle);
	}

	public int getFadeIN() {
		return fadeIN;
	}

	public void setFadeIN(int fadeIN) {
		this.fadeIN = fadeIN;
	}

	public int getStay() {
		return stay;
	}

	public void setStay(int stay) {
		this.stay = stay;
	}

	public int getFadeOUT() {
		return fadeOUT;
	}

	public void setFadeOUT(int fadeOUT) {
		this.fadeOUT = fadeOUT;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Stores the text as given, without '&' translation, and sends nothing; sendTitle must be
	 * called to show it.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
}
