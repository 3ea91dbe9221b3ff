// Stand-in for MediaPipe's com.google.mediapipe.framework.PacketGetter: reads packet values.
package com.google.mediapipe.framework;

/**
 * Reads values from Packet's in-memory registry instead of native memory, returning copies of the
 * arrays.
 */
public final class PacketGetter {
  private PacketGetter() {}

  public static float[] nativeGetMatrixData(long handle) {
    Object value = Packet.of(handle).value;
    if (!(value instanceof float[])) {
      throw new MediaPipeException("Packet does not hold a matrix");
    }
    return ((float[]) value).clone();
  }

  public static byte[] nativeGetProtoBytes(long handle) {
    Object value = Packet.of(handle).value;
    if (!(value instanceof byte[])) {
      throw new MediaPipeException("Packet does not hold a serialized proto");
    }
    return ((byte[]) value).clone();
  }
}
