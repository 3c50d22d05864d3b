// Stand-in of the Bukkit API's WeatherChangeEvent.
package org.bukkit.event.weather;

public class WeatherChangeEvent extends org.bukkit.event.Event {
}
