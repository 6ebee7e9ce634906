// Stand-in for ProtocolLib's ProtocolManager: hands each packet to the listeners whose whitelist
// holds its type, until one cancels it.
package com.comphenix.protocol;

import com.comphenix.protocol.events.ListeningWhitelist;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.events.PacketEvent;
import com.comphenix.protocol.events.PacketListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.bukkit.entity.Player;

public class ProtocolManager {
  private final List<PacketListener> listeners = new CopyOnWriteArrayList<>();

  /** Made by the server as it starts; from then on ProtocolLibrary hands out this one. */
  public ProtocolManager() {
    ProtocolLibrary.manager = this;
  }

  public void addPacketListener(PacketListener listener) {
    listeners.add(listener);
  }

  public void removePacketListener(PacketListener listener) {
    listeners.remove(listener);
  }

  /** A packet from the player's client; false when a listener cancelled it. */
  public boolean receiveClientPacket(Player player, PacketContainer packet) {
    return handle(PacketEvent.fromClient(this, packet, player), true);
  }

  /** A packet to the player's client; false when a listener cancelled it. */
  public boolean sendServerPacket(Player player, PacketContainer packet) {
    return handle(PacketEvent.fromServer(this, packet, player), false);
  }

  /** A packet that a listener replaced goes on as the replacement. */
  private boolean handle(PacketEvent event, boolean receiving) {
    for (PacketListener listener : listeners) {
      if (event.isCancelled()) break;
      ListeningWhitelist whitelist =
          receiving ? listener.getReceivingWhitelist() : listener.getSendingWhitelist();
      if (!whitelist.getTypes().contains(event.getPacket().getType())) continue;
      if (receiving) listener.onPacketReceiving(event);
      else listener.onPacketSending(event);
    }
    return !event.isCancelled();
  }
}
