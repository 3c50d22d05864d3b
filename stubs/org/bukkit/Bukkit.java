// Stand-in of the Bukkit API's Bukkit: static access to the running stand-in server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {

	static Server server;

	public static Server getScheduler() {
		return server;
	}

	public static Server getScoreboardManager() {
		return server;
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}

	public static void reload() {
		server.reload();
	}
}
