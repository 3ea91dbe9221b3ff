// Stand-in for MediaPipe's com.google.mediapipe.framework.PacketCallback.
package com.google.mediapipe.framework;

public interface PacketCallback {
  void process(Packet packet);
}
