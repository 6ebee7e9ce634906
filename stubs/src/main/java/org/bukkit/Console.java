// The stand-in server's console: loads the plugin jars named on its command line, carries out the
// player actions read from standard input, and stops the plugins at the end of input.
package org.bukkit;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.wrappers.EnumWrappers.EntityUseAction;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Vehicle;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerVelocityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Console {
  private static final String USAGE = "usage: join|quit|op|velocity NAME | block X Y Z MATERIAL"
      + " | move NAME X Y Z ground|air | teleport NAME X Y Z | damage NAME CAUSE"
      + " | effect NAME TYPE AMPLIFIER TICKS | glide|flight NAME on|off | gamemode NAME MODE"
      + " | boat NAME X Y Z | packet NAME LOOK|POSITION_LOOK YAW PITCH"
      + " | packet NAME ARM_ANIMATION|ABILITIES | packet NAME USE_ENTITY ATTACK|INTERACT | tick N";
  private final Server server;

  public Console(Server server) {
    this.server = server;
  }

  public static void main(String[] args) throws Exception {
    Server server = new Server(new File("."), System.out);
    for (String jar : args) {
      URL[] urls = {new File(jar).toURI().toURL()};
      server.load(new URLClassLoader(urls, Console.class.getClassLoader()));
    }
    Console console = new Console(server);
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    for (String line = in.readLine(); line != null; line = in.readLine()) console.run(line);
    server.stop();
  }

  /** Carries out one line; a line that it cannot read gets the usage on standard error. */
  public void run(String line) {
    line = line.trim();
    if (line.isEmpty() || line.startsWith("#")) return;
    try {
      execute(line.split("\\s+"));
    } catch (RuntimeException e) {
      System.err.println(USAGE);
    }
  }

  private void execute(String[] words) {
    Player player = server.getPlayer(words[1]);
    switch (words[0]) {
      case "tick":
        for (int i = Integer.parseInt(words[1]); i > 0; i--) server.tick();
        break;
      case "join":
        server.join(words[1]);
        break;
      case "quit":
        server.quit(player.getName());
        break;
      case "block":
        Location at = at(words, 1);
        at.getBlock().setType(Material.valueOf(words[4]));
        break;
      case "op":
        player.setOp(true);
        break;
      case "move":
        at = at(words, 2);
        player.move(at, choose(words[5], "ground", "air"));
        setBack(player, at);
        break;
      case "teleport":
        at = at(words, 2);
        player.teleport(at);
        setBack(player, at);
        break;
      case "velocity":
        server.getPluginManager().callEvent(new PlayerVelocityEvent(player));
        break;
      case "damage":
        player.damage(DamageCause.valueOf(words[2]));
        break;
      case "effect":
        PotionEffectType type = PotionEffectType.valueOf(words[2]);
        int amplifier = Integer.parseInt(words[3]);
        player.addPotionEffect(new PotionEffect(type, Integer.parseInt(words[4]), amplifier));
        break;
      case "glide":
        player.setGliding(choose(words[2], "on", "off"));
        break;
      case "flight":
        player.setAllowFlight(choose(words[2], "on", "off"));
        break;
      case "gamemode":
        player.setGameMode(GameMode.valueOf(words[2]));
        break;
      case "boat":
        new Vehicle(EntityType.BOAT, at(words, 2)).addPassenger(player);
        break;
      case "packet":
        packet(player, words);
        break;
      default:
        throw new IllegalArgumentException(words[0]);
    }
  }

  private void packet(Player player, String[] words) {
    PacketType type = null;
    for (PacketType each : PacketType.values()) if (each.name().equals(words[2])) type = each;
    if (type == null) throw new IllegalArgumentException(words[2]);
    PacketContainer packet = new PacketContainer(type);
    if (type == PacketType.Play.Client.LOOK || type == PacketType.Play.Client.POSITION_LOOK) {
      packet.getFloat().write(0, Float.parseFloat(words[3])).write(1, Float.parseFloat(words[4]));
    } else if (type == PacketType.Play.Client.USE_ENTITY) {
      packet.getEntityUseActions().write(0, EntityUseAction.valueOf(words[3]));
    }
    if (!ProtocolLibrary.getProtocolManager().receiveClientPacket(player, packet)) {
      server.print(player.getName() + "'s " + type.name() + " packet was cancelled");
    }
  }

  private Location at(String[] words, int from) {
    double x = Double.parseDouble(words[from]);
    double y = Double.parseDouble(words[from + 1]);
    return new Location(server.getWorld(), x, y, Double.parseDouble(words[from + 2]));
  }

  private static boolean choose(String word, String yes, String no) {
    if (!word.equals(yes) && !word.equals(no)) throw new IllegalArgumentException(word);
    return word.equals(yes);
  }

  /** Says where the player stands when a plugin left them elsewhere than asked. */
  private void setBack(Player player, Location asked) {
    Location at = player.getLocation();
    if (at.getX() == asked.getX() && at.getY() == asked.getY() && at.getZ() == asked.getZ()) return;
    server.print(String.format(Locale.ROOT, "%s set back to %.2f %.2f %.2f",
        player.getName(), at.getX(), at.getY(), at.getZ()));
  }
}
