/*
 * Bukkit plugin entry point that, on enable, creates the player, chat and tablist handlers with
 * this plugin, binds the reload command to its executor, and then prepares the configuration.
 * Calling reloadConfig before config means the file on disk is read first, so the defaults only
 * fill in keys the file lacks.
 */
package main;

import commands.reloadcommand;

import events.ChatEvents;
import events.PlayerEvents;
import events.TablistEvents;

import org.bukkit.plugin.java.JavaPlugin;

public class PLobby extends JavaPlugin {

	@Override
	public void onEnable() {
		// The handler objects are not stored here.
		new PlayerEvents(this);
		new ChatEvents(this);
		new TablistEvents(this);

		reloadcommand creloadcommand = new reloadcommand(this);
		// getCommand returns null when the command is not declared in plugin.yml, which would
		// throw a NullPointerException on this line.
		getCommand("reloadcommand").setExecutor(creloadcommand);

		reloadConfig();
		config();

	}

	/**
	 * addDefault only records fallback values, and copyDefaults(true) copies each default whose
	 * key is missing. saveConfig then writes the file, so new keys appear while values already set
	 * there are kept.
	 */
	public void config() {

		getConfig().options().header("Lobby Plugin programmiert von ExampleDev");

		getConfig().addDefault("PixelLobby.Events.WeatherChangeEvent", false);
		getConfig().addDefault("PixelLobby.Events.BlockPlaceEvent", false);
		getConfig().addDefault("PixelLobby.Events.BlockBreakEvent", false);
		getConfig().addDefault("PixelLobby.Events.PlayerInteractEntityEvent", false);
		getConfig().addDefault("PixelLobby.Events.FoodLevelChangeEvent", false);
		getConfig().addDefault("PixelLobby.Events.PlayerAchievementAwardedEvent", false);

		// These strings hold & colour codes and bracketed placeholders that nothing in this method
		// translates or replaces.
		getConfig().addDefault("PixelLobby.Messages.JoinMessage.Enable", true);
		getConfig().addDefault("PixelLobby.Messages.JoinMessage.Message", "&c[Player] &aist dem Server beigetretten");
		getConfig().addDefault("PixelLobby.Messages.LeaveMessage.Enable", true);
		getConfig().addDefault("PixelLobby.Messages.LeaveMessage.Message", "&c[Player] &ahat den Server verlassen");
		getConfig().addDefault("PixelLobby.Messages.DeathMessage.Enable", true);
		getConfig().addDefault("PixelLobby.Messages.DeathMessage.Message", "&c[Player] &aist gestorben");

		// All the per-rank chat formats start with the same default text.
		getConfig().addDefault("PixelLobby.Messages.PlayerChat.Enable", true);
		getConfig().addDefault("PixelLobby.Messages.PlayerChat.SpielerMessage", "&7[Player] &8>> &f[Message]");
		getConfig().addDefault("PixelLobby.Messages.PlayerChat.BuilderMessage", "&7[Player] &8>> &f[Message]");
		getConfig().addDefault("PixelLobby.Messages.PlayerChat.DeveloperMessage", "&7[Player] &8>> &f[Message]");
		getConfig().addDefault("PixelLobby.Messages.PlayerChat.BauleiterMessage", "&7[Player] &8>> &f[Message]");
		getConfig().addDefault("PixelLobby.Messages.PlayerChat.DeveloperLeiterMessage",
				"&7[Player] &8>> &f[Message]");
		getConfig().addDefault("PixelLobby.Messages.PlayerChat.GameMasterMessage", "&7[Player] &8>> &f[Message]");
		getConfig().addDefault("PixelLobby.Messages.PlayerChat.YouTuverMessage", "&7[Player] &8>> &f[Message]");
		getConfig().addDefault("PixelLobby.Messages.PlayerChat.HeroMessage", "&7[Player] &8>> &f[Message]");
		getConfig().addDefault("PixelLobby.Messages.PlayerChat.OwnerMessage", "&7[Player] &8>> &f[Message]");

		getConfig().options().copyDefaults(true);
		saveConfig();
	}
}
