// Stand-in for the Bukkit API's EntityDamageEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class EntityDamageEvent extends Event implements Cancellable {
  private static final HandlerList handlers = new HandlerList();
  private final Entity entity;
  private final DamageCause cause;
  private boolean cancelled;

  public EntityDamageEvent(Entity entity, DamageCause cause) {
    this.entity = entity;
    this.cause = cause;
  }

  public Entity getEntity() {
    return entity;
  }

  public DamageCause getCause() {
    return cause;
  }

  @Override
  public boolean isCancelled() {
    return cancelled;
  }

  @Override
  public void setCancelled(boolean cancel) {
    cancelled = cancel;
  }

  public static HandlerList getHandlerList() {
    return handlers;
  }

  @Override
  public HandlerList getHandlers() {
    return handlers;
  }

  /**
   * Only three causes; Bukkit's DamageCause has many more, such as FALL and FIRE.
   */
  public enum DamageCause {
    ENTITY_ATTACK, BLOCK_EXPLOSION, ENTITY_EXPLOSION
  }
}
