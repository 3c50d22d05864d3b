// Stand-in of the Bukkit API's PlayerDeathEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class PlayerDeathEvent extends org.bukkit.event.Event {

	public Player getEntity() {
		return player;
	}

	public void setDeathMessage(String deathMessage) {
		message = deathMessage;
	}
}
