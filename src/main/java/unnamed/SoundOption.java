package unnamed;

import java.util.function.Consumer;

/**
 * A stored recording of a custom sound that the custom-sounds detector can learn from
 * (RecordingAudioSource reads one from its file; CustomSoundsStorage dispatches each under its
 * id).
 */
public interface SoundOption {
  /** The recording's id. */
  String getId();

  /** Whether the recording's audio can be read. */
  boolean isAvailable();

  /** Hands the recording, under the given event id, to the consumer (off the caller's thread). */
  void dispatch(String eventId, Consumer consumer);

  /** The recording's audio bytes, or null when they can't be read. */
  byte[] readAudioBytes();
}
