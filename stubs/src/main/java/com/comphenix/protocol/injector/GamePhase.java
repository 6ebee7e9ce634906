// Stand-in for ProtocolLib's GamePhase.
package com.comphenix.protocol.injector;

public enum GamePhase {
  LOGIN, PLAYING, BOTH
}
