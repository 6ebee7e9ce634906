/*
 * Compares attack packets with arm-swing packets per player over roughly the last second. The
 * packet handler appends timestamps to per-player lists. A timer started in the constructor runs
 * every 20 ticks, prunes timestamps older than 1000 ms and alerts when a player has more than two
 * attacks and half the attack count, rounded down, exceeds the swing count. Leaving clears both
 * maps.
 */
package com.brivalio.hydra.check.checks;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.wrappers.EnumWrappers;
import com.brivalio.hydra.check.Check;
import com.brivalio.hydra.events.PlayerLeaveEvent;
import com.brivalio.hydra.events.PlayerPacketEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.scheduler.BukkitRunnable;

public class NoSwing extends Check {
  private Map<UUID, List<Long>> animationCount = new HashMap<>();
  private Map<UUID, List<Long>> attackCount = new HashMap<>();

  public NoSwing() {
    new BukkitRunnable() {
      @Override
      public void run() {
        if (!attackCount.isEmpty()) {
          for (Map.Entry<UUID, List<Long>> entry : attackCount.entrySet()) {
            Player player = plugin.getServer().getPlayer(entry.getKey());
            List<Long> attacks = entry.getValue();
            // A player with no swing list gets a fresh empty one. The guard before the later put
            // keeps that list from being inserted into the map.
            List<Long> animations = animationCount.getOrDefault(player.getUniqueId(), new CopyOnWriteArrayList<>());

            if (!attacks.isEmpty()) {
              for (Long attack : attacks) {
                // The lists are CopyOnWriteArrayList, so removing entries while iterating does not
                // throw, and the loop walks a snapshot.
                if (System.currentTimeMillis() - attack > 1000L) attacks.remove(attack);
              }
            }

            if (!animations.isEmpty()) {
              for (Long animation : animations) {
                if (System.currentTimeMillis() - animation > 1000L) animations.remove(animation);
              }
            }

            /** Type A: NoSwing */
            if (attacks.size() > 2 && attacks.size() / 2 > animations.size()) {
              alert(player.getName(), "NoSwing", attacks.size() + " Hits");
            }

            // The lists were pruned in place, so these puts store the same objects, and
            // containsKey keeps them from adding new keys.
            if (attackCount.containsKey(player.getUniqueId()))
              attackCount.put(player.getUniqueId(), attacks);
            if (animationCount.containsKey(player.getUniqueId()))
              animationCount.put(player.getUniqueId(), animations);
          }
        }
      }
    }.runTaskTimer(plugin, 20, 20);
  }

  @EventHandler
  public void onPacket(PlayerPacketEvent e) {
    Player player = e.getPlayer();
    if (!e.isCancelled()) {
      if (e.getPacket().getType().equals(PacketType.Play.Client.ARM_ANIMATION)) {
        // The first swing creates the list and the put stores it, and later swings reuse the
        // stored list.
        List<Long> count = animationCount.getOrDefault(e.getPlayer().getUniqueId(), new CopyOnWriteArrayList<>());
        count.add(System.currentTimeMillis());
        animationCount.put(e.getPlayer().getUniqueId(), count);
      } else if (e.getPacket().getType().equals(PacketType.Play.Client.USE_ENTITY)
          && e.getPacket()
              .getEntityUseActions()
              .readSafely(0)
              .equals(EnumWrappers.EntityUseAction.ATTACK)) {
        List<Long> attacks = attackCount.getOrDefault(player.getUniqueId(), new CopyOnWriteArrayList<>());
        attacks.add(System.currentTimeMillis());
        attackCount.put(player.getUniqueId(), attacks);
      }
    }
  }

  @EventHandler
  public void onLeave(PlayerLeaveEvent e) {
    /** Clean up */
    attackCount.remove(e.getPlayer().getUniqueId());
    animationCount.remove(e.getPlayer().getUniqueId());
  }
}
