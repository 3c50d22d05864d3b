// Stand-in of the Bukkit API's Scoreboard: its teams, and the team of each player.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Scoreboard {

	private final Map<String, Team> teams = new HashMap<>();
	final Map<String, Team> playerTeams = new HashMap<>();

	public Team getTeam(String name) {
		return teams.get(name);
	}

	public Team registerNewTeam(String name) {
		Team team = new Team(this);
		teams.put(name, team);
		return team;
	}

	public Team getPlayerTeam(Player player) {
		return playerTeams.get(player.getName());
	}
}
