// Stand-in of the TitleAPI plug-in: sets a player's tab list header and footer.
package com.connorlinfoot.titleapi;

import org.bukkit.entity.Player;

public class TitleAPI {

	public static void sendTabTitle(Player player, String header, String footer) {
		player.tabHeader = header;
		player.tabFooter = footer;
	}
}
