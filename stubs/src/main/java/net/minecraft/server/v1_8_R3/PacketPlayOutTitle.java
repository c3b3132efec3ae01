// Stand-in for Spigot 1.8.8.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutTitle implements Packet {
	final EnumTitleAction action;
	final IChatBaseComponent text;

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
		this(action, text, -1, -1, -1);
	}

	/**
	 * Drops the timings, which Minecraft's packet sends.
	 */
	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
		this.action = action;
		this.text = text;
	}

	public enum EnumTitleAction {
		TITLE, SUBTITLE, TIMES
	}
}
