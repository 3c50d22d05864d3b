// Stand-in of the Bukkit API's FoodLevelChangeEvent.
package org.bukkit.event.entity;

public class FoodLevelChangeEvent extends org.bukkit.event.Event {
}
