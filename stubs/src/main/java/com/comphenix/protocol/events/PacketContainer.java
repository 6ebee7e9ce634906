// Stand-in for ProtocolLib's PacketContainer: a packet's type and the fields that the plugin reads.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.wrappers.EnumWrappers.EntityUseAction;

public class PacketContainer {
  private final PacketType type;
  private final StructureModifier<Float> floats = new StructureModifier<>();
  private final StructureModifier<EntityUseAction> useActions = new StructureModifier<>();

  public PacketContainer(PacketType type) {
    this.type = type;
  }

  public PacketType getType() {
    return type;
  }

  /** A look packet's yaw at 0 and pitch at 1. */
  public StructureModifier<Float> getFloat() {
    return floats;
  }

  public StructureModifier<EntityUseAction> getEntityUseActions() {
    return useActions;
  }
}
