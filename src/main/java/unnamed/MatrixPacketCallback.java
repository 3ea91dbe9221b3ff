/*
 * A packet callback that copies each float matrix from a graph output packet into an ImmutableList
 * of boxed floats. It stores the list in the detector's labelRecordings map, keyed by the packet
 * timestamp, then prunes keys with a SwitchablePredicate built from the same packet.
 */
package unnamed;

import com.google.mediapipe.framework.Packet;
import com.google.mediapipe.framework.PacketCallback;
import com.google.mediapipe.framework.PacketGetter;


import java.util.TreeMap;
import com.google.common.collect.ImmutableList;

public final class MatrixPacketCallback implements PacketCallback {

  public final CustomSoundsDetector graph;

  public MatrixPacketCallback(CustomSoundsDetector graph) {
    this.graph = graph;
  }

  @Override
  public final void process(Packet packet) {
    float[] data0 = PacketGetter.nativeGetMatrixData(packet.getNativeHandle());
    // The 4 is only a size hint; matrices of any length are copied in full.
    ImmutableList.Builder data = ImmutableList.builderWithExpectedSize(4);
    for (float x : data0) {
      data.add(x);
    }
    CustomSoundsDetector graph = this.graph;
    Long timestamp = packet.a();
    ImmutableList matrix = data.build();
    TreeMap recentMatrices = graph.labelRecordings;
    // A second packet with the same timestamp replaces the earlier matrix. The new entry is added
    // before pruning, so it is also tested by the predicate.
    recentMatrices.put(timestamp, matrix);
    recentMatrices.keySet().removeIf(new SwitchablePredicate(packet, 16));
  }
}
