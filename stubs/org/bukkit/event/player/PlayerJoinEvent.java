// Stand-in of the Bukkit API's PlayerJoinEvent.
package org.bukkit.event.player;

public class PlayerJoinEvent extends org.bukkit.event.Event {

	public void setJoinMessage(String joinMessage) {
		message = joinMessage;
	}
}
