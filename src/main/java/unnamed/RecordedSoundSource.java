/*
 * A SoundModelSource for a recording held at a file path, and it is always enabled. subscribe
 * defers delivery to the detector's scheduler through a DetectionResultNotifier that carries the
 * pending update list, so the consumer is called asynchronously. getData reads the whole file.
 */
package unnamed;

import java.util.Optional;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.function.Consumer;
import com.google.common.flogger.GoogleLogger;

final class RecordedSoundSource implements SoundModelSource {

  final String soundId;
  final String filePath;
  /**
   * Passed unchanged to each DetectionResultNotifier; when it is empty, subscribers receive the
   * default DetectionEvent.
   */
  final Optional pendingUpdate;
  final CustomSoundsDetector graph;

  public RecordedSoundSource(
      CustomSoundsDetector graph, String soundId, String filePath, Optional pendingUpdate) {
    this.soundId = soundId;
    this.filePath = filePath;
    this.pendingUpdate = pendingUpdate;
    this.graph = graph;
  }

  @Override
  public final String getName() {
    return soundId;
  }

  @Override
  public final void subscribe(String text, Consumer consumer) {
    var notifier = new DetectionResultNotifier(pendingUpdate, consumer, text);
    // Runs on graph.scheduler, so consumer calls happen after subscribe returns, not inside it.
    graph.scheduler.submit(notifier);
  }

  @Override
  public final boolean isEnabled() {
    return true;
  }

  @Override
  public final byte[] getData() {
    // Read the recording from its file.
    try (FileInputStream in = new FileInputStream(filePath)) {
      return com.google.common.io.ByteStreams.toByteArray(in);
    } catch (IOException ex) {
      ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) CustomSoundsDetector.LOGGER.atWarning()).withCause(ex))
              .withInjectedLogSite(
                  "com/google/audio/hearing/visualization/accessibility/soundeventdetection/customsounds/CustomSoundsDetectionGraph$1",
                  "getAudioData",
                  688,
                  "CustomSoundsDetectionGraph.java"))
          .log("Failed to read recording.");
      // Read failures are logged and reported as null instead of thrown.
      return null;
    }
  }
}
