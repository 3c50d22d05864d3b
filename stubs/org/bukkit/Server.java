// Stand-in of a Minecraft server, its plugin manager, scheduler, scoreboard manager and console (see README).
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerAchievementAwardedEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final String name;
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Scoreboard mainScoreboard = new Scoreboard();
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<Integer, Task> tasks = new LinkedHashMap<>();
	private int lastTaskId;
	private long tick;
	private JavaPlugin plugin;

	private static class Task {
		Runnable runnable;
		long next, period;
	}

	public static void main(String[] args) {
		Server server = new Server(args.length > 0 ? args[0] : "Unknown Server");
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) server.console(in.nextLine());
	}

	public Server(String name) {
		this.name = name;
		Bukkit.server = this;
		load();
	}

	private void load() {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		try {
			plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		plugin.enable(this, description);
	}

	public void console(String line) {
		String[] w = line.trim().split(" +");
		try {
			Player p = w[0].matches("join|weather|wait") ? null : Objects.requireNonNull(players.get(w[1]));
			Event said = null;
			switch (w[0]) {
			case "join":
				players.put(w[1], p = new Player(w[1], this, Arrays.asList(w).subList(2, w.length)));
				said = fire(new PlayerJoinEvent(), p, w[1] + " joined the game");
				break;
			case "quit":
				said = fire(new PlayerQuitEvent(), p, w[1] + " left the game");
				players.remove(w[1]);
				break;
			case "die":
				said = fire(new PlayerDeathEvent(), p, w[1] + " died");
				break;
			case "chat":
				AsyncPlayerChatEvent chat = fire(new AsyncPlayerChatEvent(), p, String.join(" ", Arrays.copyOfRange(w, 2, w.length)));
				if (!chat.cancelled) broadcastMessage(String.format(chat.format, w[1], chat.message));
				break;
			case "gamemode":
				p.setGameMode(GameMode.valueOf(w[2]));
				break;
			case "place":
				act(w, new BlockPlaceEvent(), p);
				break;
			case "break":
				act(w, new BlockBreakEvent(), p);
				break;
			case "interact":
				act(w, new PlayerInteractEntityEvent(), p);
				break;
			case "hunger":
				act(w, new FoodLevelChangeEvent(), p);
				break;
			case "achievement":
				act(w, new PlayerAchievementAwardedEvent(), p);
				break;
			case "weather":
				act(w, new WeatherChangeEvent(), p);
				break;
			case "cmd":
				plugin.getCommand(w[2]).execute(p, w[2], Arrays.copyOfRange(w, 3, w.length));
				break;
			case "wait":
				// Ticks advance only here, 20 for each second of wait, and run tasks that are due;
				// a real server ticks on its own.
				for (long end = tick + 20 * Long.parseLong(w[1]); tick < end;) tick();
				break;
			case "tab":
				System.out.println(p.tabHeader);
				for (Player online : players.values()) {
					Team team = mainScoreboard.getPlayerTeam(online);
					System.out.println((team == null ? "" : team.getPrefix()) + online.getName());
				}
				System.out.println(p.tabFooter);
				break;
			default:
				throw new IllegalArgumentException();
			}
			if (said != null && said.message != null) broadcastMessage(said.message);
		} catch (RuntimeException e) {
			System.out.println("cannot: " + line);
		}
	}

	private void act(String[] w, Event event, Player player) {
		fire(event, player, null);
		System.out.println(String.join(" ", w) + ": " + (event.cancelled ? "cancelled" : "allowed"));
	}

	private <E extends Event> E fire(E event, Player player, String message) {
		event.player = player;
		event.message = message;
		// Handlers are any public method whose single parameter accepts the event, called with no
		// priority order or ignoreCancelled handling as in Bukkit.
		for (Listener listener : new ArrayList<>(listeners)) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return event;
	}

	private void tick() {
		tick++;
		for (Task task : new ArrayList<>(tasks.values())) {
			if (task.next == tick && tasks.containsValue(task)) {
				task.next += task.period;
				task.runnable.run();
			}
		}
	}

	public String getServerName() {
		return name;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	/**
	 * Only online players receive the text; Bukkit's broadcastMessage also sends it to the
	 * console.
	 */
	public void broadcastMessage(String message) {
		for (Player player : players.values()) player.sendMessage(message);
	}

	public void reload() {
		tasks.clear();
		listeners.clear();
		load();
	}

	public Server getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored here, unlike Bukkit, which keeps each listener with its
	 * plug-in.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/**
	 * The plugin argument is ignored, and delay and period count only the ticks that wait lines
	 * make.
	 */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable runnable, long delay, long period) {
		Task task = new Task();
		task.runnable = runnable;
		task.next = tick + delay;
		task.period = period;
		tasks.put(++lastTaskId, task);
		return lastTaskId;
	}

	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	public Scoreboard getMainScoreboard() {
		return mainScoreboard;
	}

	public Scoreboard getNewScoreboard() {
		return new Scoreboard();
	}
}
