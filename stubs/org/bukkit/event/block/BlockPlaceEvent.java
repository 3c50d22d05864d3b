// Stand-in of the Bukkit API's BlockPlaceEvent.
package org.bukkit.event.block;

public class BlockPlaceEvent extends org.bukkit.event.Event {
}
