// Stand-in for the Bukkit API's Entity: a thing with a type and a place in the world.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {
  private final EntityType type;
  Location location;

  public Entity(EntityType type, Location location) {
    this.type = type;
    this.location = location;
  }

  public EntityType getType() {
    return type;
  }

  public Location getLocation() {
    return location;
  }
}
