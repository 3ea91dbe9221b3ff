/*
 * Feeds a CustomSoundsDetector's embedding callback through a real MediaPipe Graph built from a
 * small hand-written config. It then sends three silent audio packets at chosen timestamps. The
 * detector keeps its recordings in labelRecordings, keyed by the timestamp in microseconds, and
 * the test checks which keys survive and in what order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.mediapipe.framework.Graph;
import com.google.mediapipe.framework.Packet;
import com.google.mediapipe.framework.PacketCreator;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The custom-sounds graph keeps the embeddings of its last 20 s of audio. */
@RunWith(RobolectricTestRunner.class)
public class CustomSoundEmbeddingsTest {

  @Test
  public void embeddingsOlderThanTheBufferAreDroppedAndRecentOnesKept() throws Exception {
    CustomSoundsDetector detector =
        new CustomSoundsDetector(RuntimeEnvironment.getApplication(), null);
    File config = File.createTempFile("graph", ".binarypb");
    byte[] in = "audio".getBytes(StandardCharsets.UTF_8);
    byte[] out = "embedding".getBytes(StandardCharsets.UTF_8);
    byte[] bytes = new byte[4 + in.length + out.length];
    // Each field is a protobuf tag byte, (field number << 3) | 2 for a length-delimited value,
    // then a one-byte length. Here 10 << 3 | 2 is 82 and 15 << 3 | 2 is 122, and the lengths are 5
    // and 9, so the array holds 4 + 5 + 9 = 18 bytes.
    bytes[0] = 10 << 3 | 2;
    bytes[1] = (byte) in.length;
    System.arraycopy(in, 0, bytes, 2, in.length);
    bytes[2 + in.length] = 15 << 3 | 2;
    bytes[3 + in.length] = (byte) out.length;
    System.arraycopy(out, 0, bytes, 4 + in.length, out.length);
    Files.write(config.toPath(), bytes);
    Graph graph = new Graph();
    graph.e(config.getPath());
    graph.b("embedding", new MatrixPacketCallback(detector));
    graph.g();
    PacketCreator creator = new PacketCreator(graph);
    // One 0.975 s window per packet, at 0 s, 1 s and 21 s (microseconds).
    for (long micros : new long[] {0, 1_000_000, 21_000_000}) {
      // A zero-filled buffer of 2 × 15600 = 31200 bytes per packet; at 16 kHz, 15600 samples last
      // 0.975 s.
      long audio = creator.nativeCreateAudioPacket(0, new byte[2 * 15600], 0, 1, 15600);
      graph.c("audio", Packet.create(audio), micros);
    }

    // The 0 s entry is dropped because at 21 s it is 21 s old, past the 20 s buffer. The 1 s entry
    // is exactly 20 s old and is kept. Keys come out newest first.
    assertEquals(List.of(21_000_000L, 1_000_000L), List.copyOf(detector.labelRecordings.keySet()));
  }
}
