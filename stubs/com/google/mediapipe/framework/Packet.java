// Stand-in for MediaPipe's com.google.mediapipe.framework.Packet: a value with a timestamp
// (microseconds; a() gives it), reached through a handle. MediaPipe's natives are not served, so
// packet values live in this registry, keyed by handle, until released.
package com.google.mediapipe.framework;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Packet {
  private static final AtomicLong nextHandle = new AtomicLong(1);
  private static final Map<Long, Packet> packets = new ConcurrentHashMap<>();

  private final long handle;
  final Object value;
  private long timestamp = Long.MIN_VALUE;

  private Packet(long handle, Object value) {
    this.handle = handle;
    this.value = value;
  }

  /** Registers a value; the handle is what the native-style calls pass around. */
  static long register(Object value) {
    long handle = nextHandle.getAndIncrement();
    packets.put(handle, new Packet(handle, value));
    return handle;
  }

  static Packet of(long handle) {
    Packet packet = packets.get(handle);
    if (packet == null) {
      throw new MediaPipeException("Packet handle " + handle + " is not valid (released?)");
    }
    return packet;
  }

  public static Packet create(long handle) {
    return of(handle);
  }

  /** A new packet of the value at the timestamp, as a graph emits it. */
  static Packet emit(Object value, long timestamp) {
    Packet packet = of(register(value));
    packet.timestamp = timestamp;
    return packet;
  }

  public long getNativeHandle() {
    return handle;
  }

  /** The timestamp in microseconds. */
  public Long a() {
    return timestamp;
  }

  public void release() {
    packets.remove(handle);
  }
}
