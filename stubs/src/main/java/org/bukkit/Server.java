// Stand-in for the Bukkit API's Server, with the host's part behind it: loading plugins through
// their plugin.yml, the world, the players, and a scheduler driven by ticks of 50 ms.
package org.bukkit;

import com.comphenix.protocol.ProtocolManager;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
  private final File folder;
  private final PrintStream out;
  private final ConsoleCommandSender console;
  private final World world = new World();
  private final PluginManager pluginManager = new PluginManager();
  private final Map<String, Player> online = new LinkedHashMap<>();
  private final Map<UUID, Player> known = new HashMap<>();
  private final List<JavaPlugin> plugins = new ArrayList<>();
  private final List<Task> tasks = new ArrayList<>();
  private long currentTick;

  /** A server that runs in folder and prints what players and the console are told to out. */
  public Server(File folder, PrintStream out) {
    this.folder = folder;
    this.out = out;
    this.console = message -> print("[Console] " + message);
    new ProtocolManager();
  }

  public PluginManager getPluginManager() {
    return pluginManager;
  }

  public Collection<Player> getOnlinePlayers() {
    return new ArrayList<>(online.values());
  }

  public Player getPlayer(String name) {
    return online.get(name);
  }

  public Player getPlayer(UUID uuid) {
    Player player = known.get(uuid);
    return player != null && online.get(player.getName()) == player ? player : null;
  }

  public OfflinePlayer getOfflinePlayer(UUID uuid) {
    return known.get(uuid);
  }

  public ConsoleCommandSender getConsoleSender() {
    return console;
  }

  public Logger getLogger() {
    return Logger.getLogger("Minecraft");
  }

  public World getWorld() {
    return world;
  }

  public void print(String line) {
    out.println(line);
  }

  /** Creates the main class that plugin.yml names, with its data folder plugins/NAME, and enables it. */
  public JavaPlugin load(ClassLoader loader) throws Exception {
    Map<String, Object> description;
    try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
      description = new Yaml().load(in);
    }
    Class<?> main = Class.forName((String) description.get("main"), true, loader);
    JavaPlugin plugin = (JavaPlugin) main.getDeclaredConstructor().newInstance();
    plugin.init(this, new File(folder, "plugins/" + description.get("name")));
    plugins.add(plugin);
    plugin.onEnable();
    return plugin;
  }

  public void stop() {
    for (JavaPlugin plugin : plugins) plugin.onDisable();
    plugins.clear();
  }

  /** Joins at 0.5 64 0.5, on the ground. */
  public Player join(String name) {
    Player player = new Player(this, name, new Location(world, 0.5, 64, 0.5));
    online.put(name, player);
    known.put(player.getUniqueId(), player);
    return player;
  }

  public void quit(String name) {
    online.remove(name);
  }

  /** Runs task after delay ticks (at least one), then every period ticks if period is above 0. */
  public void schedule(Runnable task, long delay, long period) {
    tasks.add(new Task(task, currentTick + Math.max(delay, 1), period));
  }

  /** 50 ms pass, the players' counters go down, then the tasks that are due run. */
  public void tick() {
    try {
      Thread.sleep(50);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    currentTick++;
    for (Player player : getOnlinePlayers()) player.tick();
    for (Task task : new ArrayList<>(tasks)) {
      if (task.next > currentTick) continue;
      if (task.period > 0) task.next += task.period;
      else tasks.remove(task);
      try {
        task.runnable.run();
      } catch (RuntimeException e) {
        e.printStackTrace();
      }
    }
  }

  private static class Task {
    final Runnable runnable;
    final long period;
    long next;

    Task(Runnable runnable, long next, long period) {
      this.runnable = runnable;
      this.next = next;
      this.period = period;
    }
  }
}
