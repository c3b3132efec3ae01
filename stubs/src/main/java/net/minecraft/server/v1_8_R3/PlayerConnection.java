// Stand-in for the Spigot 1.8.8 server: keeps the packets sent to a player and what they show.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerConnection {
	private final Player player;
	public final List<Packet> packets = new ArrayList<>();
	/** What the player last saw. */
	public String title, subtitle, actionBar;

	public PlayerConnection(Player player) {
		this.player = player;
	}

	public void sendPacket(Packet packet) {
		if (packet == null)
			return;
		packets.add(packet);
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
