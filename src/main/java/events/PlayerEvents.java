/*
 * Enforces lobby rules and custom messages through Bukkit event handlers, each gated by a boolean
 * in the plugin config that is read when the event fires. The protection handlers cancel weather
 * changes, entity interactions, hunger changes and achievements outright. Block placing and
 * breaking are cancelled only for players who are not in creative mode. The death, join and quit
 * handlers either fill a config template with the player's name and colour codes or clear the
 * message.
 */
package events;

import main.PLobby;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerAchievementAwardedEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;

public class PlayerEvents implements Listener{
	
	private PLobby plugin;
	/**
	 * Registering in the constructor means that creating the object is enough to activate every
	 * handler below.
	 */
	public PlayerEvents(PLobby plugin){
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		
	}
	@EventHandler
	public void onWeatherChange(WeatherChangeEvent e){
		if(plugin.getConfig().getBoolean("PixelLobby.Events.WeatherChangeEvent")){
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void OnBlockPlace(BlockPlaceEvent e){
		if(plugin.getConfig().getBoolean("PixelLobby.Events.BlockPlaceEvent")){
			// Creative-mode players may still build while this protection is on, and every other
			// game mode is blocked.
			if(!(e.getPlayer().getGameMode().equals(GameMode.CREATIVE)))
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void OnBlockBreake(BlockBreakEvent e){
		if(plugin.getConfig().getBoolean("PixelLobby.Events.BlockBreakEvent")){
			if(!(e.getPlayer().getGameMode().equals(GameMode.CREATIVE)))
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void onInteractEntity(PlayerInteractEntityEvent e){
		if(plugin.getConfig().getBoolean("PixelLobby.Events.PlayerInteractEntityEvent")){
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void onPlayerHunger(FoodLevelChangeEvent e){
		if(plugin.getConfig().getBoolean("PixelLobby.Events.FoodLevelChangeEvent")){
			e.setCancelled(true);
		}
	}
	  @EventHandler
	  public void onDeath(PlayerDeathEvent e) {
	    Player p = e.getEntity();
	    if(plugin.getConfig().getBoolean("PixelLobby.Messages.DeathMessage.Enable")){
	      String msg = plugin.getConfig().getString("PixelLobby.Messages.DeathMessage.Message");
	      msg = msg.replace("[Player]", p.getName());
	      // For example, the template '&e[Player] died' for a player named Steve becomes '§eSteve
	      // died' once the & codes are translated.
	      e.setDeathMessage(ChatColor.translateAlternateColorCodes('&', msg));
	    } else {
	      // A null death message makes the server print none; the join and quit handlers below
	      // clear their messages the same way.
	      e.setDeathMessage(null);
	    }
	  }
	  
	  @EventHandler
	  public void onJoin(PlayerJoinEvent e) {
	    Player p = e.getPlayer();
	    if(plugin.getConfig().getBoolean("PixelLobby.Messages.JoinMessage.Enable")){
	      String msg = plugin.getConfig().getString("PixelLobby.Messages.JoinMessage.Message");
	      msg = msg.replace("[Player]", p.getName());
	      e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', msg));
	    } else {
	      e.setJoinMessage(null);
	    }
	  }
	  
	  @EventHandler
	  public void onQuit(PlayerQuitEvent e) {
	    Player p = e.getPlayer();
	if(plugin.getConfig().getBoolean("PixelLobby.Messages.LeaveMessage.Enable")){
	      String msg = plugin.getConfig().getString("PixelLobby.Messages.LeaveMessage.Message");
	      msg = msg.replace("[Player]", p.getName());
	      e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', msg));
	    } else {
	      e.setQuitMessage(null);
	    }
	}
	  @EventHandler
	    public void onAchievement(PlayerAchievementAwardedEvent e) {
	    if(plugin.getConfig().getBoolean("PixelLobby.Events.PlayerAchievementAwardedEvent")){
	        e.setCancelled(true);
	      }
	    }
	}
