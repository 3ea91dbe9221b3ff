/*
 * An AudioSink whose start() tears down a MediaPipe graph. Under the shared static lock it
 * releases any pending input packet, calls the graph's d() and h(), and clears the graph and
 * packet creator, so a repeat call only logs a warning. configure and write throw, stop does
 * nothing, and getAvailable always reports 1.
 */
package unnamed;

import android.content.Context;

import com.google.mediapipe.framework.Graph;
import com.google.mediapipe.framework.MediaPipeException;
import com.google.mediapipe.framework.Packet;
import com.google.mediapipe.framework.PacketCreator;

import java.util.Optional;
import com.google.common.flogger.GoogleLogger;

public class AudioDrishtiGraph implements AudioSink {

  public static final Object lock = new Object();
  public static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName("com/google/audio/hearing/common/drishti/AudioDrishtiGraph");
  /** The same lock and logger under the names the detection graphs use. */
  public static final Object LOCK = lock;
  public static final GoogleLogger GRAPH_LOGGER = logger;
  public long timestamp = 0;
  public Optional graphOption = Optional.empty();
  public Graph graph;
  public PacketCreator packetCreator;
  public Packet inputPacket;
  public int chunkSizeSamples;

  protected final Context context;

  public AudioDrishtiGraph(Context context) {
    this.context = context;
  }

  @Override
  public final int getAvailable() {
    return 1;
  }

  @Override
  public void configure(int frames, int samplesPerSec) {
    // Not supported by the base graph.
    throw null;
  }

  @Override
  public void start() {
    // The lock is static, so teardown is serialized across every instance and with any code that
    // synchronizes on LOCK.
    synchronized (lock) {
      if (graph != null) {
        if (inputPacket != null) {
          inputPacket.release();
          inputPacket = null;
        }
        try {
          // A MediaPipeException from this call is only logged, so the call below still runs and
          // the fields are still cleared.
          graph.d();
        } catch (MediaPipeException e) {
          logger.atSevere().withCause(e)
              .withInjectedLogSite("com/google/audio/hearing/common/drishti/AudioDrishtiGraph",
                  "stop", 215, "AudioDrishtiGraph.java")
              .log("Failed to stop graph.");
        }
        graph.h();
        // Nulling the graph is what sends a second call to the warning branch instead of repeating
        // the teardown.
        graph = null;
        packetCreator = null;
      } else {
        logger.atWarning()
            .withInjectedLogSite("com/google/audio/hearing/common/drishti/AudioDrishtiGraph",
                "stop", 222, "AudioDrishtiGraph.java")
            .log("Stop called on AudioDrishtiGraph redundantly.");
      }
    }
  }

  @Override
  public final void stop() {}

  @Override
  public void write(byte[] buf, int requested) {
    // Not supported by the base graph.
    throw null;
  }
}
