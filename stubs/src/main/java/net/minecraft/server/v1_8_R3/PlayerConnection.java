// Stand-in for Spigot 1.8.8: what the packets sent to a player showed last.
package net.minecraft.server.v1_8_R3;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerConnection {
	private final Player player;
	/** What the packets last showed the player. */
	public String title, subtitle, actionBar;

	public PlayerConnection(Player player) {
		this.player = player;
	}

	/**
	 * Sends nothing but records the text; position 2 chat is the action bar.
	 */
	public void sendPacket(Packet packet) {
		if (packet == null)
			return;
		if (packet instanceof PacketPlayOutChat) {
			PacketPlayOutChat chat = (PacketPlayOutChat) packet;
			if (chat.position == 2)
				actionBar = chat.component.getText();
			else
				player.sendMessage(chat.component.getText());
		}
		if (packet instanceof PacketPlayOutTitle) {
			PacketPlayOutTitle t = (PacketPlayOutTitle) packet;
			if (t.action == PacketPlayOutTitle.EnumTitleAction.TITLE)
				title = t.text.getText();
			if (t.action == PacketPlayOutTitle.EnumTitleAction.SUBTITLE) {
				subtitle = t.text.getText();
				Bukkit.getServer().print("[" + player.getName() + "] title " + title + " | " + subtitle);
			}
		}
	}
}
