/*
 * Runs up to three checks on each uncancelled move and stops at the first that flags. The first is
 * a distance check against a horizontal limit of 1.0 and an upward limit of 0.6, and the other two
 * match exact upward Y deltas. Any flag alerts and sets the destination back to the origin.
 * isSpeedHacking first returns false under a series of exemptions taken from player state,
 * listener flags, nearby blocks and potion effects, and only then compares the move with the
 * limits.
 */
package com.brivalio.hydra.check.checks;

import com.brivalio.hydra.check.Check;
import com.brivalio.hydra.listeners.ElytraListener;
import com.brivalio.hydra.listeners.LevitationListener;
import com.brivalio.hydra.listeners.SlimeListener;
import com.brivalio.hydra.listeners.VelocityListener;
import com.brivalio.hydra.utils.LocationUtils;

import java.text.DecimalFormat;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Speed extends Check {
  @EventHandler
  public void onMove(PlayerMoveEvent e) {
    if (!e.isCancelled()) {
      /** Type A: Distance */
      if (isSpeedHacking(e, 1.0, 0.6, false)) {
        // The "#.##" pattern keeps at most two decimals, so 1.2345 becomes "1.23".
        String distance = new DecimalFormat("#.##")
                .format(LocationUtils.getDistance(e.getFrom(), e.getTo(), false));
        alert(e.getPlayer().getName(), distance + " Blocks");
        e.setTo(e.getFrom());

      /** Type B: BunnyHop */
      } else if (e.getTo().getY() - e.getFrom().getY() == 0.399399995803833) {
        alert(e.getPlayer().getName(), "BunnyHop");
        e.setTo(e.getFrom());

      /** Type C: Wurst */
      } else if (e.getTo().getY() - e.getFrom().getY() == 0.021599998474115978) {
        alert(e.getPlayer().getName(), "Wurst");
        e.setTo(e.getFrom());
      }
    }
  }

  /**
   * A limit of zero or below turns that axis off, and isEqual switches each comparison between >=
   * and >.
   */
  private boolean isSpeedHacking(
      PlayerMoveEvent e, double maxDistanceHorizontal, double maxDistanceVertical, boolean isEqual) {
    Player player = e.getPlayer();
    Location pLoc = player.getLocation();
    Location from = e.getFrom();
    Location to = e.getTo();
    double distanceTraveled = LocationUtils.getDistance(from, to, false);
    double upwardsDistance = to.getY() - from.getY();

    /** Checks */
    if (!player.getGameMode().equals(GameMode.SURVIVAL) && !player.getGameMode().equals(GameMode.ADVENTURE)) return false;
    if (ElytraListener.isGliding(player)) return false;
    if (VelocityListener.hasVelocity(player.getUniqueId())) return false;
    if (player.getVehicle() != null || player.isInsideVehicle()) return false;
    // A walk speed above 0.2 exempts the player.
    if (player.getWalkSpeed() > 0.2f) return false;
    if (player.getAllowFlight()) return false;
    if (player.isSleeping()) return false;
    if (LocationUtils.hasBlocksAt(player, 2)) return false;
    // Any last damage cause whose name contains "EXPLOSION", such as BLOCK_EXPLOSION or
    // ENTITY_EXPLOSION, exempts the player.
    if (player.getLastDamageCause() != null && player.getLastDamageCause().getCause().name().contains("EXPLOSION")) return false;
    // Downward moves never flag, so the upward limit applies only to rises.
    if (to.getY() < from.getY()) return false;
    if (SlimeListener.getSlimeblock(player.getUniqueId())) return false;
    if (LevitationListener.hasLevitation(player)) return false;

    /** Surrounding Checks */
    for (Block b : LocationUtils.getSurroundingBlocks(pLoc.getBlock())) {
      String type = b.getType().name();
      if (type.contains("PISTON")) return false;
    }

    /** PotionEffects Checks */
    for (PotionEffect effect : player.getActivePotionEffects()) {
      // A speed effect with amplifier 2 or more exempts the player, as does any jump effect.
      if (effect.getType().equals(PotionEffectType.SPEED) && effect.getAmplifier() >= 2) return false;
      if (effect.getType().equals(PotionEffectType.JUMP)) return false;
    }

    /** Final Checks */
    boolean isSpeedHacking = false;
    // With the values onMove passes (1.0, 0.6, false), a distance of 1.2 flags. A distance of 0.8
    // with a rise of 0.5 passes, and a rise of 0.7 flags.
    if (maxDistanceHorizontal > 0.0 && maxDistanceVertical > 0.0) {
      isSpeedHacking =
          (isEqual
                  ? distanceTraveled >= maxDistanceHorizontal
                  : distanceTraveled > maxDistanceHorizontal)
              || (isEqual
                  ? upwardsDistance >= maxDistanceVertical
                  : upwardsDistance > maxDistanceVertical);
    } else if (maxDistanceHorizontal > 0.0) {
      isSpeedHacking =
          isEqual
              ? distanceTraveled >= maxDistanceHorizontal
              : distanceTraveled > maxDistanceHorizontal;
    } else if (maxDistanceVertical > 0.0) {
      isSpeedHacking =
          isEqual
              ? upwardsDistance >= maxDistanceVertical
              : upwardsDistance > maxDistanceVertical;
    }

    return isSpeedHacking;
  }
}
