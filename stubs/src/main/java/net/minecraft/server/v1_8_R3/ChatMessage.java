// Stand-in for Spigot 1.8.8.
package net.minecraft.server.v1_8_R3;

/**
 * Text is the bare key, untranslated, unlike Minecraft.
 */
public class ChatMessage implements IChatBaseComponent {
	private final String key;

	public ChatMessage(String key, Object... args) {
		this.key = key;
	}

	@Override
	public String getText() {
		return key;
	}
}
