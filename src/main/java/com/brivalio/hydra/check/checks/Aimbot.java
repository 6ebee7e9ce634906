/*
 * Flags a player whose rotation packet repeats the exact yaw and pitch of that player's previous
 * one while not riding anything, alerting "Type A" and cancelling the packet. The last angles are
 * kept per UUID and updated on every rotation packet from a player who is not exempt. Teleports
 * exempt the player for 60 ticks.
 */
package com.brivalio.hydra.check.checks;

import com.comphenix.protocol.PacketType;
import com.brivalio.hydra.check.Check;
import com.brivalio.hydra.events.PlayerPacketEvent;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerTeleportEvent;

public class Aimbot extends Check {
  private Map<UUID, Float> lastYaw = new HashMap<>();
  private Map<UUID, Float> lastPitch = new HashMap<>();

  @EventHandler
  public void onPacket(PlayerPacketEvent e) {
    if (e.getPacket().getType().equals(PacketType.Play.Client.POSITION_LOOK)
        || e.getPacket().getType().equals(PacketType.Play.Client.LOOK)) {
      float yaw = e.getPacket().getFloat().read(0);
      float pitch = e.getPacket().getFloat().read(1);

      // Exempt players return before the stored angles update, so the first packet after exemption
      // is compared with angles from before the teleport.
      if (isExempt(e.getPlayer())) return;

      if (lastYaw.containsKey(e.getPlayer().getUniqueId())
          && lastPitch.containsKey(e.getPlayer().getUniqueId())) {
        /** Type A: NoRotation */
        if (yaw == lastYaw.get(e.getPlayer().getUniqueId())
            && pitch == lastPitch.get(e.getPlayer().getUniqueId())
            && !e.getPlayer().isInsideVehicle()) {
          alert(e.getPlayer().getName(), "Type A");
          e.setCancelled(true);
        }
      }

      // Stored even after a flag, so each further identical packet in a run alerts again.
      lastYaw.put(e.getPlayer().getUniqueId(), yaw);
      lastPitch.put(e.getPlayer().getUniqueId(), pitch);
    }
  }

  @EventHandler
  public void onTeleport(PlayerTeleportEvent e) {
    exempt(e.getPlayer(), 60);
  }
}
