// Stand-in for ProtocolLib's ListeningWhitelist: the packet types that a listener takes.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.injector.GamePhase;
import java.util.Set;

public class ListeningWhitelist {
  private final Set<PacketType> types;

  private ListeningWhitelist(Set<PacketType> types) {
    this.types = types;
  }

  public Set<PacketType> getTypes() {
    return types;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static class Builder {
    private Set<PacketType> types;

    public Builder types(Set<PacketType> types) {
      this.types = types;
      return this;
    }

    /** The stand-in has the PLAYING phase alone. */
    public Builder gamePhase(GamePhase phase) {
      // This stub drops the phase, and priority() drops its argument; ProtocolLib's whitelist
      // keeps both.
      return this;
    }

    public Builder priority(ListenerPriority priority) {
      return this;
    }

    public ListeningWhitelist build() {
      return new ListeningWhitelist(types);
    }
  }
}
