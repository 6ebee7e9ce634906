// Stand-in for the Bukkit API's VehicleEnterEvent.
package org.bukkit.event.vehicle;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Vehicle;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Not cancellable, unlike Bukkit's, so handlers cannot stop the entry.
 */
public class VehicleEnterEvent extends Event {
  private static final HandlerList handlers = new HandlerList();
  private final Vehicle vehicle;
  private final Entity entered;

  public VehicleEnterEvent(Vehicle vehicle, Entity entered) {
    this.vehicle = vehicle;
    this.entered = entered;
  }

  public Vehicle getVehicle() {
    return vehicle;
  }

  public Entity getEntered() {
    return entered;
  }

  public static HandlerList getHandlerList() {
    return handlers;
  }

  @Override
  public HandlerList getHandlers() {
    return handlers;
  }
}
