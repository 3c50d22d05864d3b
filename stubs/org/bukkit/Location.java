// Stand-in of the Bukkit API's Location: a player's place, of no use to the console.
package org.bukkit;

public class Location {
}
