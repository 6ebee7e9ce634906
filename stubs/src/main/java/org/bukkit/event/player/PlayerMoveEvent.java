// Stand-in for the Bukkit API's PlayerMoveEvent.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PlayerMoveEvent extends Event implements Cancellable {
  private static final HandlerList handlers = new HandlerList();
  private final Player player;
  private final Location from;
  private Location to;
  private boolean cancelled;

  public PlayerMoveEvent(Player player, Location from, Location to) {
    this.player = player;
    this.from = from;
    this.to = to;
  }

  public Player getPlayer() {
    return player;
  }

  public Location getFrom() {
    return from;
  }

  public Location getTo() {
    return to;
  }

  public void setTo(Location to) {
    this.to = to;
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
}
