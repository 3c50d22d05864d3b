/*
 * On every join, sets the joining player's tab-list header and footer through TitleAPI, then
 * builds rank teams with coloured name prefixes on that player's scoreboard and sorts all online
 * players into them. Each team is looked up by name first and registered only when missing, so
 * repeated joins reuse the same teams and keep their prefixes.
 */
package events;

import com.connorlinfoot.titleapi.TitleAPI;

import main.PLobby;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class TablistEvents implements Listener {
	
	private PLobby plugin;
	public TablistEvents(PLobby plugin){
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		 
}
	@EventHandler
	public void onJoin(PlayerJoinEvent e)
	{
		// The header ends with a newline and the footer starts with one, which pads the tab list
		// around the literal header and the gold server name.
		TitleAPI.sendTabTitle(e.getPlayer(), "§aServer-Name\n", "\n§6" + e.getPlayer().getServer().getServerName());
		Scoreboard board = e.getPlayer().getScoreboard();
		// A new scoreboard is created only as a fallback when the player has none, and the teams
		// below are then built on that board.
		if(board == null)board = Bukkit.getScoreboardManager().getNewScoreboard();
			Team Spieler = board.getTeam("Spieler");
			if(Spieler == null){
				Spieler = board.registerNewTeam("Spieler");
				Spieler.setPrefix("§a");
			}
			Team Premium = board.getTeam("Hero");
			if(Premium == null){
				Premium = board.registerNewTeam("Hero");
				Premium.setPrefix("§9");
			}
			Team YouTuber = board.getTeam("YouTuber");
			if(YouTuber == null){
				YouTuber = board.registerNewTeam("YouTuber");
				YouTuber.setPrefix("§d");
			}
			Team Freund = board.getTeam("Freund");
			if(Freund == null){
				Freund = board.registerNewTeam("Freund");
				Freund.setPrefix("§6");
			}
			Team Architekt = board.getTeam("Architekt");
			if(Architekt == null){
				Architekt = board.registerNewTeam("Architekt");
				Architekt.setPrefix("§8[§aB§8] §a");
			}
			Team Moderator = board.getTeam("Moderator");
			if(Moderator == null){
				Moderator = board.registerNewTeam("Moderator");
				Moderator.setPrefix("§8[§cM§8] §c");
			}
			Team Bauleiter = board.getTeam("Bauleiter");
			if(Bauleiter == null){
				Bauleiter = board.registerNewTeam("Bauleiter");
				Bauleiter.setPrefix("§8[§7B§8] §4");
			}
			Team Developer = board.getTeam("Developer");
			if(Developer == null){
				Developer = board.registerNewTeam("Developer");
				Developer.setPrefix("§8[§bD§8] §b");
			}
			Team Administrator = board.getTeam("Owner");
			if(Administrator == null){
				Administrator = board.registerNewTeam("Owner");
				Administrator.setPrefix("§8[§4O§8] §4");
			}
			// Each player lands in the first team whose permission matches, in the order below, so
			// a player with both the owner and developer permissions goes to Owner. Anyone with
			// none of the listed permissions joins Spieler.
			for(Player ponline : Bukkit.getOnlinePlayers()){
				if(ponline.hasPermission("pLobby.Chat.Owner"))
				{
					Administrator.addPlayer(ponline);
				}else if(ponline.hasPermission("pLobby.Chat.Developer"))
				{
					Developer.addPlayer(ponline);
				}else if(ponline.hasPermission("Lobby.Chat.Moderator"))
				{
					Moderator.addPlayer(ponline);
				}else if(ponline.hasPermission("Lobby.Chat.Builder"))
				{
					// The builder permission maps to the team registered as Architekt, and the
					// premium permission further down maps to the team registered as Hero.
					Architekt.addPlayer(ponline);
				}else if(ponline.hasPermission("Lobby.Chat.Freund"))
				{
					Freund.addPlayer(ponline);
				}else if(ponline.hasPermission("Lobby.Chat.YouTuber"))
				{
					YouTuber.addPlayer(ponline);
				}else if(ponline.hasPermission("Lobby.Chat.Premium"))
				{
					Premium.addPlayer(ponline);
				}else if(ponline.hasPermission("Lobby.Chat.Bauleiter"))
				{
					Bauleiter.addPlayer(ponline);
				}
				else Spieler.addPlayer(ponline);
			}
	}
}
