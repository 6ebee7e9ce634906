// Stand-in for the Bukkit API's PlayerVelocityEvent: a force, such as knock-back, moves a player.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PlayerVelocityEvent extends Event {
  private static final HandlerList handlers = new HandlerList();
  private final Player player;

  public PlayerVelocityEvent(Player player) {
    this.player = player;
  }

  public Player getPlayer() {
    return player;
  }

  public static HandlerList getHandlerList() {
    return handlers;
  }

  @Override
  public HandlerList getHandlers() {
    return handlers;
  }
}
