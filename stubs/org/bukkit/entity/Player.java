// Stand-in of the Bukkit API's Player: what it receives and hears is printed on the console.
package org.bukkit.entity;

import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements CommandSender {

	private final String name;
	private final Server server;
	private final Set<String> permissions = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
	private GameMode gameMode = GameMode.SURVIVAL;
	public String tabHeader = "", tabFooter = "";

	public Player(String name, Server server, Collection<String> permissions) {
		this.name = name;
		this.server = server;
		this.permissions.addAll(permissions);
	}

	public String getName() {
		return name;
	}

	public Server getServer() {
		return server;
	}

	/**
	 * Only names given on the join line count, ignoring case; Bukkit would also grant operators
	 * and permission defaults.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public Scoreboard getScoreboard() {
		return server.getMainScoreboard();
	}

	public Location getLocation() {
		return new Location();
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("[to " + name + "] sound " + sound);
	}
}
