// Stand-in for the Bukkit API's BukkitRunnable: a task on the server's tick scheduler.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
  public void runTaskLater(Plugin plugin, long delay) {
    plugin.getServer().schedule(this, delay, 0);
  }

  /** A period below 1 repeats every tick. */
  public void runTaskTimer(Plugin plugin, long delay, long period) {
    plugin.getServer().schedule(this, delay, Math.max(period, 1));
  }

  /** Runs on the tick, as the host has no other thread to offer. */
  public void runTaskTimerAsynchronously(Plugin plugin, long delay, long period) {
    runTaskTimer(plugin, delay, period);
  }
}
