// Stand-in for MediaPipe's com.google.mediapipe.framework.PacketCreator: makes packets for a
// graph (a). The native* calls return packet handles for Packet.create; a(bytes) makes a
// serialized-proto packet.
package com.google.mediapipe.framework;

public final class PacketCreator {
  /** The header of an audio stream. */
  static final class TimeSeriesHeader {
    final int channels;
    final double sampleRate;

    TimeSeriesHeader(int channels, double sampleRate) {
      this.channels = channels;
      this.sampleRate = sampleRate;
    }
  }

  /** Audio: 16-bit little-endian PCM, channels interleaved. */
  static final class Audio {
    final short[] samples;
    final int channels;

    Audio(short[] samples, int channels) {
      this.samples = samples;
      this.channels = channels;
    }
  }

  public final Graph a;

  public PacketCreator(Graph graph) {
    this.a = graph;
  }

  public long nativeCreateTimeSeriesHeader(long context, int channels, double sampleRate) {
    return Packet.register(new TimeSeriesHeader(channels, sampleRate));
  }

  public long nativeCreateString(long context, String value) {
    return Packet.register(value);
  }

  public long nativeCreateAudioPacket(
      long context, byte[] data, int offset, int channels, int samplesPerChannel) {
    int count = channels * samplesPerChannel;
    if (offset + 2 * count > data.length) {
      throw new MediaPipeException("Audio data is shorter than channels * samples * 2 bytes");
    }
    short[] samples = new short[count];
    for (int i = 0; i < count; i++) {
      int at = offset + 2 * i;
      samples[i] = (short) ((data[at] & 0xFF) | (data[at + 1] << 8));
    }
    return Packet.register(new Audio(samples, channels));
  }

  public Packet a(byte[] serializedProto) {
    return Packet.create(Packet.register(serializedProto.clone()));
  }
}
