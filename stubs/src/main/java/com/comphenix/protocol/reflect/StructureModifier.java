// Stand-in for ProtocolLib's StructureModifier: a packet's fields of one type, by index.
package com.comphenix.protocol.reflect;

import java.util.HashMap;
import java.util.Map;

public class StructureModifier<T> {
  private final Map<Integer, T> fields = new HashMap<>();

  public T read(int index) {
    if (!fields.containsKey(index)) throw new IndexOutOfBoundsException("no field " + index);
    return fields.get(index);
  }

  /** Null where the packet has no such field. */
  public T readSafely(int index) {
    return fields.get(index);
  }

  public StructureModifier<T> write(int index, T value) {
    fields.put(index, value);
    return this;
  }
}
