// Stand-in of the Bukkit API's AsyncPlayerChatEvent: the chat text is its message.
package org.bukkit.event.player;

public class AsyncPlayerChatEvent extends org.bukkit.event.Event {

	public String format = "<%1$s> %2$s";

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * No check here; Bukkit's setFormat throws on a format String.format cannot take.
	 */
	public void setFormat(String format) {
		this.format = format;
	}
}
