// Stand-in of the Bukkit API's PlayerAchievementAwardedEvent.
package org.bukkit.event.player;

public class PlayerAchievementAwardedEvent extends org.bukkit.event.Event {
}
