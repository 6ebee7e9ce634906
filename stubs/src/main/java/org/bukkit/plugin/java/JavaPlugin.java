// Stand-in for the Bukkit API's JavaPlugin: a plugin's main class, with its data folder and
// config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
  private Server server;
  private File dataFolder;
  private FileConfiguration config;

  /** Called by the server once, before onEnable. */
  public void init(Server server, File dataFolder) {
    this.server = server;
    this.dataFolder = dataFolder;
  }

  @Override
  public Server getServer() {
    return server;
  }

  /** Read from the data folder's config.yml when first asked for. */
  public FileConfiguration getConfig() {
    if (config == null) config = FileConfiguration.load(new File(dataFolder, "config.yml"));
    return config;
  }

  /** Copies the jar's config.yml into the data folder, unless one is there. */
  public void saveDefaultConfig() {
    File file = new File(dataFolder, "config.yml");
    if (file.exists()) return;
    dataFolder.mkdirs();
    try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
      Files.copy(in, file.toPath());
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public void onEnable() {}

  public void onDisable() {}
}
