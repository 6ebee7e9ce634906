/*
 * Base class for listener-based checks. Registered checks sit in one shared static list, and
 * enabling a check registers its event handlers with the plugin while disabling removes them. Each
 * check keeps its own list of exempt player IDs, and a scheduled task removes each entry after a
 * tick delay. Every constructor refreshes the shared static plugin reference from
 * Main.getInstance, which setEnabled and the exemption timers use.
 */
package com.brivalio.hydra.check;

import com.brivalio.hydra.main.Main;
import com.brivalio.hydra.messages.Messages;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitRunnable;

public class Check implements Listener {
  /**
   * register appends without testing for duplicates, so getCheck returns the first match in
   * registration order.
   */
  public static List<Check> checks = new ArrayList<>();

  protected static Main plugin;

  private String name;
  private boolean enabled;
  private List<UUID> exempt;

  public Check() {
    plugin = Main.getInstance();

    // The simple class name, such as "Aimbot", is the default alert label and the key getCheck
    // matches case-insensitively.
    this.name = getClass().getSimpleName();
    exempt = new ArrayList<>();
  }

  public static void register(Check c) {
    c.setEnabled(true);
    checks.add(c);
  }

  public static List<Check> getChecks() {
    return checks;
  }

  /**
   * Scans linearly and returns null when no registered check matches.
   */
  public static Check getCheck(String name) {
    for (Check c : checks) {
      if (c.getName().equalsIgnoreCase(name)) return c;
    }
    return null;
  }

  public String getName() {
    return name;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;

    if (enabled) {
      plugin.getServer().getPluginManager().registerEvents(this, plugin);
    } else {
      HandlerList.unregisterAll(this);
    }
  }

  /**
   * Overlapping calls add duplicate UUIDs, and each timer's remove drops one copy, so a player
   * stays exempt until the last timer fires.
   */
  public void exempt(OfflinePlayer player, Integer ticks) {
    exempt.add(player.getUniqueId());
    new BukkitRunnable() {
      @Override
      public void run() {
        exempt.remove(player.getUniqueId());
      }
    }.runTaskLater(plugin, ticks);
  }

  public boolean isExempt(OfflinePlayer player) {
    // A null player is never exempt.
    if (player == null) return false;
    if (exempt.contains(player.getUniqueId())) return true;
    return false;
  }

  public List<UUID> getExempt() {
    return exempt;
  }

  protected void alert(String playerName, String hack, String info) {
    Messages.alert(playerName, hack, info);
  }

  /**
   * Uses the check's own name as the hack label.
   */
  protected void alert(String playerName, String info) {
    Messages.alert(playerName, name, info);
  }
}
