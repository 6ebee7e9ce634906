// Stand-in for the Bukkit API's Player, with the host's part: moves, fall distance, damage, potion
// effects that count down, and messages that go out as chat packets.
package org.bukkit.entity;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends Entity implements OfflinePlayer, CommandSender {
  final Server server;
  Entity vehicle;
  private final String name;
  private final UUID uuid;
  private boolean onGround = true;
  private boolean allowFlight;
  private boolean gliding;
  private boolean op;
  private float fallDistance;
  private GameMode gameMode = GameMode.SURVIVAL;
  private EntityDamageEvent lastDamageCause;
  private int noDamageTicks;
  private List<PotionEffect> effects = new ArrayList<>();

  public Player(Server server, String name, Location location) {
    super(EntityType.PLAYER, location);
    this.server = server;
    this.name = name;
    // As a server in offline mode makes it.
    this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
  }

  @Override
  public UUID getUniqueId() {
    return uuid;
  }

  @Override
  public String getName() {
    return name;
  }

  public boolean isOnGround() {
    return onGround;
  }

  public boolean isInsideVehicle() {
    return vehicle != null;
  }

  public Entity getVehicle() {
    return vehicle;
  }

  public boolean getAllowFlight() {
    return allowFlight;
  }

  public void setAllowFlight(boolean flight) {
    allowFlight = flight;
  }

  public boolean isGliding() {
    return gliding;
  }

  public void setGliding(boolean gliding) {
    this.gliding = gliding;
  }

  public float getFallDistance() {
    return fallDistance;
  }

  public GameMode getGameMode() {
    return gameMode;
  }

  /**
   * Only stores the mode; in Bukkit, switching to CREATIVE or SPECTATOR also allows flight, and
   * switching to SURVIVAL or ADVENTURE takes it away.
   */
  public void setGameMode(GameMode mode) {
    gameMode = mode;
  }

  /**
   * Fixed at Bukkit's default of 0.2, which Bukkit lets a plugin change.
   */
  public float getWalkSpeed() {
    return 0.2f;
  }

  /**
   * Always false, where Bukkit reports true while the player lies in a bed.
   */
  public boolean isSleeping() {
    return false;
  }

  public EntityDamageEvent getLastDamageCause() {
    return lastDamageCause;
  }

  public int getNoDamageTicks() {
    return noDamageTicks;
  }

  /**
   * Fixed at Bukkit's default of 20, which Bukkit lets a plugin change.
   */
  public int getMaximumNoDamageTicks() {
    return 20;
  }

  public boolean isOp() {
    return op;
  }

  public void setOp(boolean value) {
    op = value;
  }

  /** Ops hold every permission, and nobody else holds any. */
  public boolean hasPermission(String name) {
    return op;
  }

  public Collection<PotionEffect> getActivePotionEffects() {
    return new ArrayList<>(effects);
  }

  public boolean hasPotionEffect(PotionEffectType type) {
    for (PotionEffect effect : effects) {
      if (effect.getType() == type) return true;
    }
    return false;
  }

  public boolean addPotionEffect(PotionEffect effect) {
    effects.removeIf(old -> old.getType() == effect.getType());
    return effects.add(effect);
  }

  /** Sent as a chat packet; it reaches the player only if no packet listener cancelled it. */
  @Override
  public void sendMessage(String message) {
    PacketContainer chat = new PacketContainer(PacketType.Play.Server.CHAT);
    if (ProtocolLibrary.getProtocolManager().sendServerPacket(this, chat)) {
      server.print("[" + name + "] " + message);
    }
  }

  public boolean teleport(Location to) {
    PlayerTeleportEvent event = new PlayerTeleportEvent(this, location, to);
    server.getPluginManager().callEvent(event);
    if (event.isCancelled()) return false;
    location = event.getTo();
    return true;
  }

  /** A move that the client sends, claiming to be on the ground or not. */
  public void move(Location to, boolean ground) {
    onGround = ground;
    fallDistance = ground ? 0 : fallDistance + (float) Math.max(0, location.getY() - to.getY());
    PlayerMoveEvent event = new PlayerMoveEvent(this, location, to);
    server.getPluginManager().callEvent(event);
    // A cancelled move leaves the place unchanged; Bukkit also sends the player back to the from
    // point.
    if (!event.isCancelled()) location = event.getTo();
  }

  public void damage(DamageCause cause) {
    EntityDamageEvent event = new EntityDamageEvent(this, cause);
    server.getPluginManager().callEvent(event);
    if (event.isCancelled()) return;
    lastDamageCause = event;
    noDamageTicks = getMaximumNoDamageTicks();
  }

  /** One tick passes: no-damage ticks and potion effects count down. */
  public void tick() {
    noDamageTicks = Math.max(0, noDamageTicks - 1);
    List<PotionEffect> left = new ArrayList<>();
    for (PotionEffect effect : effects) {
      if (effect.getDuration() > 1) {
        left.add(new PotionEffect(effect.getType(), effect.getDuration() - 1, effect.getAmplifier()));
      }
    }
    effects = left;
  }
}
