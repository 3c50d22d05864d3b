/*
 * Rewrites each chat message's format from config templates, replacing [Player] with the sender's
 * name and [Message] with %2$s, the format slot that holds the message text. The plain template
 * goes first, then one template per role permission. Each setFormat replaces the one before, so
 * the last matching permission decides the final format, and an owner's template wins over the
 * hero, builder and developer templates.
 */
package events;

import main.PLobby;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatEvents implements Listener {
	
	private PLobby plugin;
	public ChatEvents(PLobby plugin){
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		
	}
	
	@EventHandler
	public void onAsyncPlayerChat(AsyncPlayerChatEvent e){
		Player p = e.getPlayer();
		if(plugin.getConfig().getBoolean("PixelLobby.Messages.PlayerChat.Enable")){
		String msg = plugin.getConfig().getString("PixelLobby.Messages.PlayerChat.SpielerMessage");
		msg = msg.replace("[Player]", p.getName());
		msg = msg.replace("[Message]", "%2$s");
		e.setFormat(ChatColor.translateAlternateColorCodes('&', msg));
	}else{
		// With player chat disabled the event is cancelled, but the permission checks below still
		// run and set a format.
		e.setCancelled(true);
		}
		if(p.hasPermission("PLobby.Chat.Hero")){
			String msg = plugin.getConfig().getString("PixelLobby.Messages.PlayerChat.HeroMessage");
			msg = msg.replace("[Player]", p.getName());
			msg = msg.replace("[Message]", "%2$s");
			e.setFormat(ChatColor.translateAlternateColorCodes('&', msg));
		}
		if(p.hasPermission("PLobby.Chat.Builder")){
			String msg = plugin.getConfig().getString("PixelLobby.Messages.PlayerChat.BuilderMessage");
			msg = msg.replace("[Player]", p.getName());
			msg = msg.replace("[Message]", "%2$s");
			e.setFormat(ChatColor.translateAlternateColorCodes('&', msg));
		}
		if(p.hasPermission("PLobby.Chat.Developer")){
			String msg = plugin.getConfig().getString("PixelLobby.Messages.PlayerChat.DeveloperMessage");
			msg = msg.replace("[Player]", p.getName());
			msg = msg.replace("[Message]", "%2$s");
			e.setFormat(ChatColor.translateAlternateColorCodes('&', msg));
		}
		if(p.hasPermission("PLobby.Chat.Owner")){
			String msg = plugin.getConfig().getString("PixelLobby.Messages.PlayerChat.OwnerMessage");
			msg = msg.replace("[Player]", p.getName());
			msg = msg.replace("[Message]", "%2$s");
			// Only owners get & turned into § in the message body, so the colour codes they type
			// are rendered.
			e.setMessage(e.getMessage().replace('&', '§'));
			e.setFormat(ChatColor.translateAlternateColorCodes('&', msg));
		}
	}
}
