/*
 * Flags a player in a boat who rises 0.1 blocks or more in one move while the boat's Y is above
 * the move's origin, then alerts and snaps the player back. Entering a boat puts the player on a
 * list for 5 ticks, and onMove skips anyone on that list.
 */
package com.brivalio.hydra.check.checks;

import com.brivalio.hydra.check.Check;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.vehicle.VehicleEnterEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class BoatFly extends Check {
  private List<UUID> list = new ArrayList<>();

  @EventHandler
  public void onVehicle(VehicleEnterEvent e) {
    if (e.getVehicle().getType().equals(EntityType.BOAT) && e.getEntered() instanceof Player) {
      Player player = (Player) e.getEntered();
      // Entering again within 5 ticks adds a duplicate, and each timer removes one copy.
      list.add(player.getUniqueId());
      new BukkitRunnable() {
        @Override
        public void run() {
          list.remove(player.getUniqueId());
        }
      }.runTaskLater(plugin, 5);
    }
  }

  @EventHandler
  public void onMove(PlayerMoveEvent e) {
    /** Type: Boats */
    if (!list.contains(e.getPlayer().getUniqueId())
        && e.getPlayer().isInsideVehicle()
        && e.getPlayer().getVehicle().getType().equals(EntityType.BOAT)
        && e.getPlayer().getVehicle().getLocation().getY() > e.getFrom().getY()
        && e.getTo().getY() - e.getFrom().getY() >= 0.1) {
      alert(e.getPlayer().getName(), "Type A");
      e.setTo(e.getFrom());
    }
  }
}
