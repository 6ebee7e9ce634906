// Stand-in for ProtocolLib's PacketListener.
package com.comphenix.protocol.events;

import org.bukkit.plugin.Plugin;

public interface PacketListener {
  void onPacketReceiving(PacketEvent event);

  void onPacketSending(PacketEvent event);

  ListeningWhitelist getReceivingWhitelist();

  ListeningWhitelist getSendingWhitelist();

  Plugin getPlugin();
}
