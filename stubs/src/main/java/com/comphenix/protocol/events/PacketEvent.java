// Stand-in for ProtocolLib's PacketEvent: one packet on its way, which a listener may cancel or
// replace.
package com.comphenix.protocol.events;

import org.bukkit.entity.Player;

public class PacketEvent {
  private final Player player;
  private PacketContainer packet;
  private boolean cancelled;

  private PacketEvent(PacketContainer packet, Player player) {
    this.packet = packet;
    this.player = player;
  }

  public static PacketEvent fromClient(Object source, PacketContainer packet, Player client) {
    // This stub ignores source, whereas ProtocolLib's PacketEvent keeps it as the event's source.
    return new PacketEvent(packet, client);
  }

  public static PacketEvent fromServer(Object source, PacketContainer packet, Player recipient) {
    return new PacketEvent(packet, recipient);
  }

  public Player getPlayer() {
    return player;
  }

  public PacketContainer getPacket() {
    return packet;
  }

  public void setPacket(PacketContainer packet) {
    this.packet = packet;
  }

  public boolean isCancelled() {
    return cancelled;
  }

  public void setCancelled(boolean cancelled) {
    this.cancelled = cancelled;
  }
}
