// Stand-in for ProtocolLib's PacketType: the packets that the plugin names.
package com.comphenix.protocol;

import java.util.Arrays;

public class PacketType {
  private final String name;

  private PacketType(String name) {
    this.name = name;
  }

  public String name() {
    return name;
  }

  /** Every type below; naming them here loads Play.Client and Play.Server. */
  public static Iterable<PacketType> values() {
    // This stub lists only six types, whereas ProtocolLib's values() covers every packet type it
    // knows.
    return Arrays.asList(Play.Client.POSITION_LOOK, Play.Client.LOOK, Play.Client.ABILITIES,
        Play.Client.ARM_ANIMATION, Play.Client.USE_ENTITY, Play.Server.CHAT);
  }

  public static class Play {
    public static class Client {
      public static final PacketType POSITION_LOOK = new PacketType("POSITION_LOOK");
      public static final PacketType LOOK = new PacketType("LOOK");
      public static final PacketType ABILITIES = new PacketType("ABILITIES");
      public static final PacketType ARM_ANIMATION = new PacketType("ARM_ANIMATION");
      public static final PacketType USE_ENTITY = new PacketType("USE_ENTITY");
    }

    public static class Server {
      public static final PacketType CHAT = new PacketType("CHAT");
    }
  }
}
