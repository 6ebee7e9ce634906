// Stand-in for ProtocolLib's PacketAdapter: the base of a PacketListener. The stand-in takes a
// listener's plugin and whitelists from the listener itself, so the parameters are not kept.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.injector.GamePhase;
import java.util.Set;
import org.bukkit.plugin.Plugin;

public abstract class PacketAdapter implements PacketListener {
  public PacketAdapter(AdapterParameteters parameters) {}

  public static class AdapterParameteters {
    public AdapterParameteters plugin(Plugin plugin) {
      return this;
    }

    public AdapterParameteters types(Set<PacketType> types) {
      return this;
    }

    public AdapterParameteters gamePhase(GamePhase gamePhase) {
      return this;
    }

    public AdapterParameteters listenerPriority(ListenerPriority priority) {
      return this;
    }
  }
}
