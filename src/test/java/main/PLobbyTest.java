package main;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

/** PLobby as the stand-in server loads it from plugin.yml, driven through the server's console. */
class PLobbyTest {

	/**
	 * Relative to the working directory; it matches the plugins/<name>/config.yml path that
	 * JavaPlugin builds from plugin.yml.
	 */
	private static final Path CONFIG = Paths.get("plugins/PLobby/config.yml");
	/**
	 * The default join text after & codes have become § codes, shared by several expected outputs.
	 */
	private static final String JOINED = "§aist dem Server beigetretten\n";
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	/** Starts the server Lobby-1 on this config.yml, or on none, and prints to out. */
	private Server start(String configYaml) throws IOException {
		// Autoflush sends each println straight into out, so nothing printed is held back when a
		// test reads it.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// Deleting first means a test sees either the plug-in's own defaults (null) or exactly the
		// YAML it gives.
		Files.deleteIfExists(CONFIG);
		if (configYaml != null) {
			Files.createDirectories(CONFIG.getParent());
			Files.write(CONFIG, configYaml.getBytes(UTF_8));
		}
		// Building the server enables the plug-in at once, and that prints the Enabling line into
		// out.
		return new Server("Lobby-1");
	}

	/** What the console prints for these lines. */
	private String run(Server server, String... lines) throws IOException {
		// Drops the startup line and earlier output, so the result holds only what these lines
		// printed.
		out.reset();
		for (String line : lines) server.console(line);
		return out.toString("UTF-8");
	}

	@Test
	void enablingWritesEveryDefaultAndKeepsChangedValues() throws IOException {
		// With no file, enabling writes every default and prints nothing but the Enabling line.
		start(null);
		assertEquals("Enabling PLobby v1.0\n", out.toString("UTF-8"));
		String written = new String(Files.readAllBytes(CONFIG), UTF_8);
		assertTrue(written.startsWith("# Lobby Plugin programmiert von ExampleDev\nPixelLobby:\n  Events:\n    WeatherChangeEvent: false\n"));
		assertTrue(written.endsWith("\n      OwnerMessage: '&7[Player] &8>> &f[Message]'\n"));

		String changed = written.replace("&aist dem Server beigetretten", "&aist da");
		Files.write(CONFIG, changed.getBytes(UTF_8));
		// The file is kept this time, so enabling must not overwrite a value the user changed.
		Server server = new Server("Lobby-1");
		assertEquals(changed, new String(Files.readAllBytes(CONFIG), UTF_8));
		// The changed &a text comes out as §a in the join message.
		assertEquals("[to Alice] §cAlice §aist da\n", run(server, "join Alice"));
	}

	@Test
	void protectionSwitchesCancelWhatTheyNameButNotForCreative() throws IOException {
		String[] actions = {"join Alice", "place Alice", "break Alice", "gamemode Alice CREATIVE", "place Alice",
				"break Alice", "interact Alice", "hunger Alice", "achievement Alice", "weather"};
		String switched = "[to Alice] §cAlice " + JOINED + "place Alice: cancelled\nbreak Alice: cancelled\n"
				+ "place Alice: allowed\nbreak Alice: allowed\ninteract Alice: cancelled\nhunger Alice: cancelled\n"
				+ "achievement Alice: cancelled\nweather: cancelled\n";
		assertEquals(switched, run(start("PixelLobby: {Events: {WeatherChangeEvent: true, BlockPlaceEvent: true,"
				+ " BlockBreakEvent: true, PlayerInteractEntityEvent: true, FoodLevelChangeEvent: true,"
				+ " PlayerAchievementAwardedEvent: true}}"), actions));
		// With no file every switch defaults to false, so each action is allowed.
		assertEquals(switched.replace("cancelled", "allowed"), run(start(null), actions));
	}

	@Test
	void joinDeathAndLeaveMessagesReachEveryoneOnline() throws IOException {
		String[] actions = {"join Alice", "join Bob", "die Bob", "quit Bob"};
		// Bob's quit reaches only Alice because the server broadcasts it after removing him from
		// the online players.
		assertEquals("[to Alice] §cAlice " + JOINED + "[to Alice] §cBob " + JOINED + "[to Bob] §cBob " + JOINED
				+ "[to Alice] §cBob §aist gestorben\n[to Bob] §cBob §aist gestorben\n"
				+ "[to Alice] §cBob §ahat den Server verlassen\n", run(start(null), actions));

		// Enable false: no message; & before no colour code, or before nothing, stays
		assertEquals("[to Alice] &Z & Bob§l&\n[to Bob] &Z & Bob§l&\n", run(start("PixelLobby: {Messages: {"
				+ "JoinMessage: {Enable: false}, LeaveMessage: {Enable: false}, DeathMessage: {Message: '&Z & [Player]&L&'}}}"), actions));
	}

	@Test
	void chatFormatsFollowTheLastRankThatApplies() throws IOException {
		Server server = start("PixelLobby: {Messages: {PlayerChat: {OwnerMessage: '&4[Owner] [Player]: [Message]',"
				+ " DeveloperMessage: '&b[Dev] [Player]: [Message]'}}}");
		run(server, "join Alice", "join Olli PLobby.Chat.Owner PLobby.Chat.Developer", "join Dev PLobby.Chat.Developer");
		String expected = "";
		for (String line : new String[] {"§7Alice §8>> §fhallo 5%", "§4[Owner] Olli: hi § §aall%", "§b[Dev] Dev: x"}) {
			expected += "[to Alice] " + line + "\n[to Olli] " + line + "\n[to Dev] " + line + "\n";
		}
		// Olli holds both ranks and gets the owner format; every & in his text becomes §, even one
		// before a space, and % passes through unchanged.
		assertEquals(expected, run(server, "chat Alice hallo 5%", "chat Olli hi & &aall%", "chat Dev x"));

		server = start("PixelLobby: {Messages: {PlayerChat: {Enable: false}}}");
		run(server, "join Olli PLobby.Chat.Owner");
		// With chat disabled the message is cancelled, so no one receives anything.
		assertEquals("", run(server, "chat Olli hallo"));
	}

	@Test
	void tabListShowsHeaderRankTeamsAndServerName() throws IOException {
		Server server = start(null);
		run(server, "join Alice", "join Olli PLobby.Chat.Owner PLobby.Chat.Developer",
				"join Mia Lobby.Chat.Moderator Lobby.Chat.Premium");
		// Players are listed in join order with their team prefix, Olli getting the owner prefix
		// although he also holds Developer; the footer is the name passed to the Server.
		assertEquals("§aServer-Name\n\n§aAlice\n§8[§4O§8] §4Olli\n§8[§cM§8] §cMia\n\n§6Lobby-1\n", run(server, "tab Alice"));
	}

	@Test
	void reloadCommandCountsDownThenReloadsOnce() throws IOException {
		Server server = start(null);
		run(server, "join Alice");
		// An argument makes the command print only a usage line and start no countdown, as the
		// empty 12 seconds show.
		assertEquals("[to Alice] §a[PLobby]§cVerwende: /setjumpmap <Wood | Wood2> \n",
				run(server, "cmd Alice reloadcommand x", "wait 12"));

		String sound = "\n[to Alice] sound NOTE_PLING\n";
		// 10 is sent at once, and nothing follows during the first 5 seconds.
		assertEquals("[to Alice] §a[PLobby] §bReload §c10" + sound, run(server, "cmd Alice reloadcommand", "wait 5"));
		// Editing the file mid-countdown shows that the reload reads config.yml again.
		Files.write(CONFIG, new String(Files.readAllBytes(CONFIG), UTF_8).replace("&aist dem", "&aneu auf dem").getBytes(UTF_8));
		String expected = "";
		for (int n = 5; n > 0; n--) expected += "[to Alice] §a[PLobby] §bReload §c" + n + sound;
		// 5 down to 1 and one reload all come within these 7 seconds.
		assertEquals(expected + "Enabling PLobby v1.0\n", run(server, "wait 7"));
		// The countdown stops after reloading, so a second reload never happens.
		assertEquals("", run(server, "wait 3"));
		// Alice stays online through the reload, and Carl's join shows the edited text.
		assertEquals("[to Alice] §cCarl §aneu auf dem Server beigetretten\n[to Carl] §cCarl §aneu auf dem Server beigetretten\n",
				run(server, "join Carl"));

		// from the console
		run(server, "quit Carl");
		// The sender is neither a Player nor the server's own plug-in instance, and the countdown
		// still reaches everyone online.
		new commands.reloadcommand(new PLobby()).onCommand(message -> {}, null, null, new String[0]);
		assertEquals("[to Alice] §a[PLobby] §bReload §c10" + sound, run(server, "wait 1"));
	}
}
