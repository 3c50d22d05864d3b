// Stand-in of the Bukkit API's Team: a prefix, and players who are on no other team of its board.
package org.bukkit.scoreboard;

import org.bukkit.entity.Player;

public class Team {

	private final Scoreboard board;
	private String prefix = "";

	Team(Scoreboard board) {
		this.board = board;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public void addPlayer(Player player) {
		board.playerTeams.put(player.getName(), this);
	}
}
