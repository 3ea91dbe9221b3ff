/*
 * Represents one stored custom sound as a SoundModelSource: the sound's id plus a saved
 * DetectionEvent config. subscribe rebuilds that config with a fresh session named after the given
 * title and hands it straight to the observer, keeping the recording info from the saved payload.
 * isEnabled and subscribe both key on payload case 2, and getData reads the sound's audio file
 * from disk.
 */
package unnamed;

import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.function.Consumer;
import com.google.common.flogger.GoogleLogger;
import unnamed.DetectionPayload.SessionInfo;

/** A user-recorded custom sound together with its stored detection config. */
public final class CustomSoundRecording implements SoundModelSource {

  /**
   * Sound id; CustomSoundsDataStorage passes the id it loaded, and getData uses it to locate the
   * audio file.
   */
  private final String name;
  /**
   * Saved detection config parsed from disk; it is never modified here, and subscribe derives a
   * new event from it.
   */
  private final DetectionEvent config;
  private final Context context;

  public CustomSoundRecording(Context context, String name, DetectionEvent config) {
    this.context = context;
    this.name = name;
    this.config = config;
  }

  @Override
  public final String getName() {
    return name;
  }

  @Override
  public final void subscribe(String soundTitle, Consumer observer) {
    // The session holds one entry whose label is the title prefixed with "[USER] ", e.g.
    // "Doorbell" becomes "[USER] Doorbell"; bit 2 of the entry's bitField0_ is set alongside the
    // label.
    SessionInfo.Builder sessionBuilder = SessionInfo.DEFAULT_INSTANCE.k();
    ifv entryBuilder = SessionEntry.DEFAULT_INSTANCE.k();
    String label = "[USER] ".concat(soundTitle);
    entryBuilder.p();
    SessionEntry entry = (SessionEntry) entryBuilder.b;
    entry.bitField0_ |= 2;
    entry.label_ = label;
    sessionBuilder.P((SessionEntry) entryBuilder.m());
    SessionInfo session = (SessionInfo) sessionBuilder.m();
    DetectionEvent config = this.config;
    ifv eventBuilder = config.D();
    DetectionPayload defaultPayload = DetectionPayload.DEFAULT_INSTANCE;
    ifv payloadBuilder = defaultPayload.k();
    // The recording comes from the saved payload only when payload case 2 is set; otherwise the
    // default payload's recording is used, and a null recording falls back to
    // RecordingInfo.DEFAULT_INSTANCE.
    RecordingInfo recording =
        (config.payloadCase_ == 2 ? (DetectionPayload) config.payload_ : defaultPayload).recording_;
    if (recording == null) {
      recording = RecordingInfo.DEFAULT_INSTANCE;
    }
    payloadBuilder.p();
    DetectionPayload payloadWithRecording = (DetectionPayload) payloadBuilder.b;
    payloadWithRecording.recording_ = recording;
    payloadWithRecording.bitField0_ |= 2;
    payloadBuilder.p();
    DetectionPayload payloadWithSession = (DetectionPayload) payloadBuilder.b;
    payloadWithSession.session_ = session;
    payloadWithSession.bitField0_ |= 1;
    // The payload starts from the default instance, not the saved one, so only the recording (bit
    // 2) and the new session (bit 1) are carried into it.
    DetectionPayload payload = (DetectionPayload) payloadBuilder.m();
    eventBuilder.p();
    DetectionEvent event = (DetectionEvent) eventBuilder.b;
    event.payload_ = payload;
    event.payloadCase_ = 2;
    // The observer is called synchronously on the caller's thread, unlike the scheduled delivery
    // used by RecordedSoundSource.
    observer.accept((DetectionEvent) eventBuilder.m());
  }

  @Override
  public final boolean isEnabled() {
    // Enabled only when the saved config holds payload case 2, the same case subscribe reads the
    // recording from.
    return config.payloadCase_ == 2;
  }

  @Override
  public final byte[] getData() {
    try {
      Context context = this.context;
      String name = this.name;
      GoogleLogger detectorLogger = CustomSoundsDetector.LOGGER;
      // The path is built from the sound id with "audio" and ".wav"; try-with-resources closes the
      // stream before the bytes are returned.
      String path = PathUtils.buildPath(context, name, "audio", ".wav");
      try (FileInputStream in = new FileInputStream(path)) {
        return com.google.common.io.ByteStreams.toByteArray(in);
      }
    } catch (IOException e) {
      ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) CustomSoundsDataStorage.LOGGER.atWarning()).withCause(e))
              .withInjectedLogSite(
                  "com/google/audio/hearing/visualization/accessibility/soundeventdetection/customsounds/CustomSoundsDataStorage$RecordingData",
                  "getAudioData",
                  177,
                  "CustomSoundsDataStorage.java"))
          .log("Failed to read recording.");
      // Callers get null, not an exception, when the file is missing or unreadable; the cause is
      // logged as a warning.
      return null;
    }
  }
}
