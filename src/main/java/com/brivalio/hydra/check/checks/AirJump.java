/*
 * Flags a move where a player with no vehicle, no surrounding blocks per LocationUtils and no
 * tracked velocity reports being on ground and rises by exactly the given Y delta. It alerts and
 * sets the destination back to the origin.
 */
package com.brivalio.hydra.check.checks;

import com.brivalio.hydra.check.Check;
import com.brivalio.hydra.listeners.VelocityListener;
import com.brivalio.hydra.utils.LocationUtils;

import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerMoveEvent;

public class AirJump extends Check {
  @EventHandler
  public void onMove(PlayerMoveEvent e) {
    /** Type: Air Jump */
    if (e.getPlayer().getVehicle() == null
        && !e.getPlayer().isInsideVehicle()
        && !LocationUtils.hasSurroundingBlocks(e.getPlayer())
        && e.getPlayer().isOnGround()
        && e.getTo().getY() - e.getFrom().getY() == 0.41999998688697815
        && !VelocityListener.hasVelocity(e.getPlayer().getUniqueId())) {
      alert(e.getPlayer().getName(), "AirJump", "Type A");
      e.setTo(e.getFrom());
    }
  }
}
