// Stand-in of the Bukkit API's PlayerQuitEvent.
package org.bukkit.event.player;

public class PlayerQuitEvent extends org.bukkit.event.Event {

	public void setQuitMessage(String quitMessage) {
		message = quitMessage;
	}
}
