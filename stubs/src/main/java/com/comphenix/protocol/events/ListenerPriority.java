// Stand-in for ProtocolLib's ListenerPriority; the stand-in calls its listeners in the order added.
package com.comphenix.protocol.events;

public enum ListenerPriority {
  HIGHEST
}
