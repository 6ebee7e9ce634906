// Stand-in for ProtocolLib's PacketAdapter: a PacketListener made from its parameters.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.injector.GamePhase;
import java.util.Set;
import org.bukkit.plugin.Plugin;

public abstract class PacketAdapter implements PacketListener {
  protected final AdapterParameteters parameters;

  public PacketAdapter(AdapterParameteters parameters) {
    this.parameters = parameters;
  }

  public static class AdapterParameteters {
    private Plugin plugin;
    private Set<PacketType> types;
    private GamePhase gamePhase;
    private ListenerPriority priority;

    public AdapterParameteters plugin(Plugin plugin) {
      this.plugin = plugin;
      return this;
    }

    public AdapterParameteters types(Set<PacketType> types) {
      this.types = types;
      return this;
    }

    public AdapterParameteters gamePhase(GamePhase gamePhase) {
      this.gamePhase = gamePhase;
      return this;
    }

    public AdapterParameteters listenerPriority(ListenerPriority priority) {
      this.priority = priority;
      return this;
    }
  }
}
