// Stand-in for ProtocolLib's ProtocolLibrary: hands out the running server's ProtocolManager.
package com.comphenix.protocol;

public class ProtocolLibrary {
  static ProtocolManager manager;

  public static ProtocolManager getProtocolManager() {
    return manager;
  }
}
