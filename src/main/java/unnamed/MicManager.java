package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.NoiseSuppressor;

/**
 * Manages accessing the device's microphone and reading the microphone's input into a buffer.
 */
public final class MicManager extends AudioInputManager {

  public static final gtt logger = gtt.h("com/google/audio/hearing/common/MicManager");
  public AudioRecord audioRecord;
  public boolean noiseSuppressionEnabled;
  public AudioRoutingManager router;
  private NoiseSuppressor noiseSuppressor;

  public MicManager(int sampleRate, int channelCount, int bufferFrameCount, float fps) {
    super(sampleRate, channelCount, bufferFrameCount, fps);
    initAudioRecord();
  }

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
    if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
      ((gtr) logger.c())
          .j("com/google/audio/hearing/common/MicManager", "", 284, "MicManager.java")
          .q("Couldn't initialize AudioRecord for MicManager.");
    }
  }

  @Override
  public final int fill(byte[] buffer) {
    return audioRecord.read(buffer, 0, getBufferSize());
  }

  @Override
  protected final void onStop() {
    audioRecord.release();
    audioRecord = null;
  }

  @Override
  public final boolean isRunning() {
    if (audioRecord == null) {
      return false;
    }
    return audioRecord.getState() == AudioRecord.STATE_INITIALIZED
        && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
  }

  @Override
  protected final boolean canStart() {
    if (isRunning()) return false;

    if (audioRecord == null || audioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
      initAudioRecord();
    }
    try {
      // Enables noise suppression on the recorder's audio session if requested.
      if (noiseSuppressionEnabled) {
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
          ((gtr) logger.d())
              .j(
                  "com/google/audio/hearing/common/MicManager",
                  "enableNoiseSuppressionIfNeeded",
                  294,
                  "MicManager.java")
              .q("Failed to enable noise suppression. AudioRecord initialization failed.");
        }
        noiseSuppressor = NoiseSuppressor.create(audioRecord.getAudioSessionId());
        if (noiseSuppressor == null) {
          ((gtr) logger.d())
              .j(
                  "com/google/audio/hearing/common/MicManager",
                  "enableNoiseSuppressionIfNeeded",
                  300,
                  "MicManager.java")
              .q("The device does not implement noise suppression.");
        } else {
          final int result = noiseSuppressor.setEnabled(true);
          if (result == AudioEffect.SUCCESS) {
            ((gtr) logger.b())
                .j(
                    "com/google/audio/hearing/common/MicManager",
                    "enableNoiseSuppressionIfNeeded",
                    305,
                    "MicManager.java")
                .q("Enable noise suppression successfully.");
          }
        }
      }
      audioRecord.startRecording();
      if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED) {
        ((gtr) logger.c())
            .j("com/google/audio/hearing/common/MicManager", "startImpl", 106, "MicManager.java")
            .q("Another app is using the mic.");
        return false;
      }
      final AudioRoutingManager router = this.router;
      if (router != null) {
        final InputDevice iDevice = router.getInputSourceMatchingPreferredMic();
        if (iDevice == null || iDevice.getAudioDeviceType() == 7) {
          setPreferredDevice(null);
        } else {
          setPreferredDevice((AudioDeviceInfo) iDevice.target);
        }
      }
      return true;
    } catch (IllegalStateException e) {
      ((gtr) logger.c())
          .j("com/google/audio/hearing/common/MicManager", "startImpl", 128, "MicManager.java")
          .q("MicManager couldn't start recording.");
      return false;
    }
  }

  @Override
  protected final boolean isStarted() {
    if (audioRecord == null) {
      ((gtr) logger.d())
          .j("com/google/audio/hearing/common/MicManager", "stopImpl", 138, "MicManager.java")
          .q("stopImpl() called on MicManager redundantly.");
      return false;
    }
    if (isRunning()) {
      final AudioRoutingManager router = this.router;
      if (router != null) {
        router.reset();
        setPreferredDevice(null);
      }
      if (noiseSuppressor != null) {
        ((gtr) logger.b())
            .j("com/google/audio/hearing/common/MicManager", "stopImpl", 149, "MicManager.java")
            .q("Releasing noise suppressor.");
        noiseSuppressor.release();
        noiseSuppressor = null;
      }
      audioRecord.stop();
    }
    return true;
  }

  protected final int getBufferSize() {
    int bufferSize;

    bufferSize = 2 * this.channels * this.frameLength;
    return bufferSize;
  }

  /** Sets the preferred input device of the recorder; null clears the preference. */
  public final void setPreferredDevice(AudioDeviceInfo audioDeviceInfo) {
    if (audioRecord == null) {
      return;
    }
    gtk logger2 = logger;
    ((gtr) logger2.b())
        .j("com/google/audio/hearing/common/MicManager", "setPreferredDevice", 203, "MicManager.java")
        .t("SetPreferredDevice=%s", audioDeviceInfo == null ? null : audioDeviceInfo.getProductName());

    if (!audioRecord.setPreferredDevice(audioDeviceInfo)) {
      ((gtr) logger2.c())
          .j("com/google/audio/hearing/common/MicManager", "setPreferredDevice", 206, "MicManager.java")
          .q("Requested audio device not found!.");
    }
  }

  public final boolean isMicActive() {
    return audioRecord != null && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
  }
}
