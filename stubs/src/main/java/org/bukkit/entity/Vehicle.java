// Stand-in for the Bukkit API's Vehicle: an entity that a player can ride, such as a boat.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.event.vehicle.VehicleEnterEvent;

public class Vehicle extends Entity {
  public Vehicle(EntityType type, Location location) {
    super(type, location);
  }

  /** The player gets in, after VehicleEnterEvent. */
  public boolean addPassenger(Player player) {
    player.server.getPluginManager().callEvent(new VehicleEnterEvent(this, player));
    player.vehicle = this;
    return true;
  }
}
