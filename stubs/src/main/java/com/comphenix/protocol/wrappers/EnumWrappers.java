// Stand-in for ProtocolLib's EnumWrappers: the actions of a USE_ENTITY packet.
package com.comphenix.protocol.wrappers;

public class EnumWrappers {
  public enum EntityUseAction {
    INTERACT, ATTACK
  }
}
