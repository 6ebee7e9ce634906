/*
 * Runs three movement checks in sequence on each move and one packet check on ability packets.
 * Each movement check acts only while the event is not cancelled, and a flag sets the destination
 * to LocationListener's last ground location. Two per-player maps keep state: a count of
 * consecutive hovering moves and the location from the last move that met the Y-movement
 * conditions. Both maps are cleared when the player leaves.
 */
package com.brivalio.hydra.check.checks;

import com.comphenix.protocol.PacketType;
import com.brivalio.hydra.check.Check;
import com.brivalio.hydra.events.PlayerLeaveEvent;
import com.brivalio.hydra.events.PlayerPacketEvent;
import com.brivalio.hydra.listeners.LocationListener;
import com.brivalio.hydra.utils.LocationUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerMoveEvent;

public class Fly extends Check {
  private Map<UUID, Integer> flyTicks = new HashMap<>();
  private Map<UUID, Location> lastLocation = new HashMap<>();

  @EventHandler
  public void onMove(PlayerMoveEvent e) {
    /** Type A: No Gravity */
    if (!e.isCancelled() && LocationUtils.isHovering(e, true, true)) {
      // The count grows on each consecutive hovering move and is removed on the first move that is
      // not hovering. Alerts fire at 10, 20, 30 and so on: the 10th hovering move in a row alerts
      // "10 Ticks In Air".
      int ticks = flyTicks.getOrDefault(e.getPlayer().getUniqueId(), 0);
      ticks++;
      flyTicks.put(e.getPlayer().getUniqueId(), ticks);
      if (ticks % 10 == 0) {
        alert(e.getPlayer().getName(), ticks + " Ticks In Air");
        e.setTo(LocationListener.getLastGround(e.getPlayer(), e.getFrom()));
      }
    } else {
      flyTicks.remove(e.getPlayer().getUniqueId());
    }

    /** Type B: Fall Distance */
    if (!e.isCancelled()
        && LocationUtils.isHovering(e, true, true)
        && e.getPlayer().getFallDistance() != 0.0f) {
      alert(e.getPlayer().getName(), "Fall Distance");
      e.setTo(LocationListener.getLastGround(e.getPlayer(), e.getFrom()));
    }

    /** Type C: Y Movement */
    if (!e.isCancelled()
        && !e.getPlayer().isOnGround()
        && LocationUtils.isHovering(e, true, false)
        && e.getPlayer().getFallDistance() == 0.0f
        && !LocationUtils.isInBlock(
            e.getPlayer().getLocation().getBlock().getRelative(0, 1, 0).getLocation(),
            Material.WATER)
        && !LocationUtils.isInBlock(
            e.getPlayer().getLocation().getBlock().getRelative(0, 1, 0).getLocation(),
            Material.WEB)) {
      // The stored location is written only when these conditions hold, so the comparison may span
      // moves that were not consecutive.
      if (lastLocation.containsKey(e.getPlayer().getUniqueId())) {
        Location last = lastLocation.get(e.getPlayer().getUniqueId());
        // Flags only when the player's Y equals the stored Y and the move's own Y delta is zero.
        if (e.getPlayer().getLocation().getY() - last.getY() == 0.0
            && e.getTo().getY() - e.getFrom().getY() == 0.0) {
          alert(e.getPlayer().getName(), "Y Movement");
          e.setTo(LocationListener.getLastGround(e.getPlayer(), e.getFrom()));
        }
      }

      lastLocation.put(e.getPlayer().getUniqueId(), e.getPlayer().getLocation());
    }
  }

  @EventHandler
  public void onPacket(PlayerPacketEvent e) {
    /** Type D: Packet */
    if (e.getPacket().getType().equals(PacketType.Play.Client.ABILITIES)) {
      // An ability packet from a player without flight permission alerts and teleports that player
      // to the last ground, passing null where onMove passes the from location. Any exception from
      // the lookup or teleport ends the handler silently.
      if (!e.getPlayer().getAllowFlight()) {
        alert(e.getPlayer().getName(), "Packet");
        try {
          e.getPlayer().teleport(LocationListener.getLastGround(e.getPlayer(), null));
        } catch (Exception ex) {
          return;
        }
      }
    }
  }

  @EventHandler
  public void onLeave(PlayerLeaveEvent e) {
    /** Clean up */
    flyTicks.remove(e.getPlayer().getUniqueId());
    lastLocation.remove(e.getPlayer().getUniqueId());
  }
}
