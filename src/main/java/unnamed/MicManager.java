/*
 * Reads 16-bit PCM from the microphone through an AudioRecord and plugs that recorder into the
 * start, stop and fill hooks of AudioInputManager. The constructor builds the recorder. canStart
 * rebuilds it when it is missing or uninitialized, may attach a noise suppressor, starts recording
 * and then routes input to a preferred mic. isStarted undoes the routing and suppressor and stops
 * recording; onStop releases the recorder and sets it to null, so the next start rebuilds it. The
 * hooks share audioRecord, noiseSuppressor and router.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.NoiseSuppressor;
import com.google.common.flogger.GoogleLogger;

/**
 * Manages accessing the device's microphone and reading the microphone's input into a buffer.
 */
public final class MicManager extends AudioInputManager {

  public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/common/MicManager");
  /**
   * Null after onStop; every hook that touches it checks for null or rebuilds it first.
   */
  public AudioRecord audioRecord;
  /**
   * Read only in canStart, so a change takes effect at the next start.
   */
  public boolean noiseSuppressionEnabled;
  /**
   * Optional; when null, starting and stopping skip device routing entirely.
   */
  public AudioRoutingManager router;
  /**
   * Created on each start with noise suppression on and released in isStarted, so it lives only
   * while recording.
   */
  private NoiseSuppressor noiseSuppressor;

  /**
   * The recorder is built right after super returns, because initAudioRecord reads the channels,
   * sampleRate and frameLength the superclass holds; any channel count but 1 or 2 makes
   * construction throw.
   */
  public MicManager(int sampleRate, int channelCount, int bufferFrameCount, float fps) {
    super(sampleRate, channelCount, bufferFrameCount, fps);
    initAudioRecord();
  }

  /**
   * A failed initialization is only logged, leaving a recorder in STATE_UNINITIALIZED that
   * canStart will replace on the next start.
   */
  private final void initAudioRecord() {
    int audioChannelConfig;

    if (channels == 1) {
      audioChannelConfig = AudioFormat.CHANNEL_IN_MONO;
    } else if (channels == 2) {
      audioChannelConfig = AudioFormat.CHANNEL_IN_STEREO;
    } else {
      throw new RuntimeException("Only mono or stereo recording is supported.");
    }
    audioRecord =
      new AudioRecord(
        MediaRecorder.AudioSource.VOICE_RECOGNITION,
        sampleRate,
        audioChannelConfig,
        AudioFormat.ENCODING_PCM_16BIT,
        getBufferSize());
    // AudioRecord reports a bad rate or buffer size through its state rather than by throwing, so
    // this check is the only sign of failure.
    if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
      ((GoogleLogger.Api) logger.atWarning())
          .withInjectedLogSite("com/google/audio/hearing/common/MicManager", "", 284, "MicManager.java")
          .log("Couldn't initialize AudioRecord for MicManager.");
    }
  }

  @Override
  public final int fill(byte[] buffer) {
    // Reads up to getBufferSize bytes into the start of buffer, which must be at least that long,
    // and returns AudioRecord's byte count or its negative error code.
    return audioRecord.read(buffer, 0, getBufferSize());
  }

  @Override
  protected final void onStop() {
    // Releasing frees the native recorder; nulling it makes isRunning false and makes canStart
    // build a new one.
    audioRecord.release();
    audioRecord = null;
  }

  @Override
  public final boolean isRunning() {
    if (audioRecord == null) {
      return false;
    }
    // Both checks are needed: an initialized recorder can still be stopped.
    return audioRecord.getState() == AudioRecord.STATE_INITIALIZED
        && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
  }

  @Override
  protected final boolean canStart() {
    // A second start while recording is refused without touching the recorder.
    if (isRunning()) return false;

    // A recorder released by onStop or left uninitialized is replaced here before it is used.
    if (audioRecord == null || audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
      initAudioRecord();
    }
    try {
      // Enables noise suppression on the recorder's audio session if requested.
      if (noiseSuppressionEnabled) {
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
          ((GoogleLogger.Api) logger.atSevere())
              .withInjectedLogSite(
                  "com/google/audio/hearing/common/MicManager",
                  "enableNoiseSuppressionIfNeeded",
                  294,
                  "MicManager.java")
              .log("Failed to enable noise suppression. AudioRecord initialization failed.");
        }
        // The suppressor is tied to this recorder's session id, so it must be created after any
        // rebuild above; create returns null on devices without the effect.
        noiseSuppressor = NoiseSuppressor.create(audioRecord.getAudioSessionId());
        if (noiseSuppressor == null) {
          ((GoogleLogger.Api) logger.atSevere())
              .withInjectedLogSite(
                  "com/google/audio/hearing/common/MicManager",
                  "enableNoiseSuppressionIfNeeded",
                  300,
                  "MicManager.java")
              .log("The device does not implement noise suppression.");
        } else {
          final int result = noiseSuppressor.setEnabled(true);
          if (result == AudioEffect.SUCCESS) {
            ((GoogleLogger.Api) logger.atInfo())
                .withInjectedLogSite(
                    "com/google/audio/hearing/common/MicManager",
                    "enableNoiseSuppressionIfNeeded",
                    305,
                    "MicManager.java")
                .log("Enable noise suppression successfully.");
          }
        }
      }
      // Recording starts after the effect is attached, so it applies from the first samples.
      audioRecord.startRecording();
      // If the mic is held elsewhere, the recorder stays stopped instead of throwing, and the
      // start reports false.
      if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED) {
        ((GoogleLogger.Api) logger.atWarning())
            .withInjectedLogSite("com/google/audio/hearing/common/MicManager", "startImpl", 106, "MicManager.java")
            .log("Another app is using the mic.");
        return false;
      }
      final AudioRoutingManager router = this.router;
      if (router != null) {
        final LottieHelper iDevice = router.getInputSourceMatchingPreferredMic();
        // A null match or a device type of 7 clears the preference; any other match has its target
        // cast to AudioDeviceInfo.
        if (iDevice == null || iDevice.getAudioDeviceType() == 7) {
          setPreferredDevice(null);
        } else {
          setPreferredDevice((AudioDeviceInfo) iDevice.target);
        }
      }
      return true;
    } catch (IllegalStateException e) {
      ((GoogleLogger.Api) logger.atWarning())
          .withInjectedLogSite("com/google/audio/hearing/common/MicManager", "startImpl", 128, "MicManager.java")
          .log("MicManager couldn't start recording.");
      // startRecording throws IllegalStateException on a recorder that failed to initialize, so a
      // failed rebuild ends here with false.
      return false;
    }
  }

  @Override
  protected final boolean isStarted() {
    // With no recorder, for example after onStop, there is nothing to stop and the call reports
    // false.
    if (audioRecord == null) {
      ((GoogleLogger.Api) logger.atSevere())
          .withInjectedLogSite("com/google/audio/hearing/common/MicManager", "stopImpl", 138, "MicManager.java")
          .log("stopImpl() called on MicManager redundantly.");
      return false;
    }
    // Routing and the suppressor are torn down before stop; a recorder that is not recording is
    // left as it is, and the call still returns true.
    if (isRunning()) {
      final AudioRoutingManager router = this.router;
      if (router != null) {
        router.reset();
        setPreferredDevice(null);
      }
      if (noiseSuppressor != null) {
        ((GoogleLogger.Api) logger.atInfo())
            .withInjectedLogSite("com/google/audio/hearing/common/MicManager", "stopImpl", 149, "MicManager.java")
            .log("Releasing noise suppressor.");
        noiseSuppressor.release();
        noiseSuppressor = null;
      }
      audioRecord.stop();
    }
    return true;
  }

  protected final int getBufferSize() {
    int bufferSize;

    // Two bytes per 16-bit sample times channels times frames: stereo with frameLength 480 gives 2
    // × 2 × 480 = 1920 bytes.
    bufferSize = 2 * this.channels * this.frameLength;
    return bufferSize;
  }

  /** Sets the preferred input device of the recorder; null clears the preference. */
  public final void setPreferredDevice(AudioDeviceInfo audioDeviceInfo) {
    // Without a recorder there is nothing to route, so the request is dropped without logging.
    if (audioRecord == null) {
      return;
    }
    GoogleLogger logger2 = logger;
    ((GoogleLogger.Api) logger2.atInfo())
        .withInjectedLogSite("com/google/audio/hearing/common/MicManager", "setPreferredDevice", 203, "MicManager.java")
        .log("SetPreferredDevice=%s", audioDeviceInfo == null ? null : audioDeviceInfo.getProductName());

    // AudioRecord returns false when it rejects the device; that is only logged and the previous
    // routing stays.
    if (!audioRecord.setPreferredDevice(audioDeviceInfo)) {
      ((GoogleLogger.Api) logger2.atWarning())
          .withInjectedLogSite("com/google/audio/hearing/common/MicManager", "setPreferredDevice", 206, "MicManager.java")
          .log("Requested audio device not found!.");
    }
  }

  public final boolean isMicActive() {
    // Unlike isRunning, only the recording state is checked, not whether the recorder is
    // initialized.
    return audioRecord != null && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
  }
}
