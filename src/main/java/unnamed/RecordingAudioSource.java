/*
 * A sound option backed by an audio file at a fixed path, which always reports itself available.
 * dispatch does not call the consumer directly; it wraps the stored optional, the consumer and the
 * event id in an UpdateTask and queues it on the detector's scheduler. readAudioBytes reads the
 * whole file again on every call.
 */
package unnamed;

import java.util.Optional;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.function.Consumer;
import com.google.common.flogger.GoogleLogger;
import com.google.common.io.ByteStreams;

final class RecordingAudioSource implements SoundOption {
  final String id;
  final String path;
  final Optional optional;
  final CustomSoundsDetector graph;

  public RecordingAudioSource(CustomSoundsDetector graph, String id, String path, Optional optional) {
    this.id = id;
    this.path = path;
    this.optional = optional;
    this.graph = graph;
  }

  @Override
  public final String getId() {
    return id;
  }

  @Override
  public final boolean isAvailable() {
    return true;
  }

  @Override
  public final void dispatch(String eventId, Consumer consumer) {
    UpdateTask task =
        new UpdateTask((Object) optional, (Object) consumer, (Object) eventId, 12, (short[]) null);
    // The consumer therefore runs on whatever thread the scheduler uses, after this method
    // returns.
    graph.scheduler.submit(task);
  }

  @Override
  public final byte[] readAudioBytes() {
    try (FileInputStream in = new FileInputStream(path)) {
      return ByteStreams.toByteArray(in);
    } catch (IOException e) {
      ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) Constants2.LOGGER.atWarning()).withCause(e))
              .withInjectedLogSite(
                  "com/google/audio/hearing/visualization/accessibility/soundeventdetection/customsounds/CustomSoundsDetectionGraph$1",
                  "getAudioData", 688, "CustomSoundsDetectionGraph.java"))
          .log("Failed to read recording.");
      // A failed read is logged as a warning and yields null instead of an exception, so callers
      // must handle null.
      return null;
    }
  }
}
