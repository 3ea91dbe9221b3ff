/*
 * Plays a mono WAV file held in memory. setAudioData parses the bytes into a WavFileReader. play
 * builds a streaming 16-bit mono AudioTrack at the file's sample rate, attaches a
 * DynamicsProcessing compressor and limiter to its session, and submits a BackgroundTask to a
 * one-thread executor. lock guards audioTrack and dynamicsEffect, and the calls must run in the
 * order setAudioData, play, then stop before the next play.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.DynamicsProcessing;
import android.os.Handler;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import com.google.common.flogger.GoogleLogger;
import com.google.common.base.Preconditions;
import com.google.common.base.Optional;

/** A player for playing back a wav file held in a byte array in memory. */
public final class RecordingPlayer implements AudioTrack.OnPlaybackPositionUpdateListener {

  public static final int DEFAULT_MODE = AudioTrack.MODE_STATIC;

  private static final GoogleLogger LOGGER =
      GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/dolphin/common/ui/recording/RecordingDataPlayer");

  /**
   * Created with no Looper argument, so it uses the constructing thread's Looper. Position
   * callbacks run there.
   */
  public final Handler handler = new Handler();
  /**
   * One thread, so tasks from successive plays run one after another.
   */
  private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
  /**
   * Set after play's setup, and cleared by stop before it takes the lock.
   */
  public final AtomicBoolean playing = new AtomicBoolean(false);
  public final Object lock = new Object();

  private ProgressListener progressListener;

  /**
   * Present from play until stop; play refuses to start while it is set.
   */
  public Optional audioTrack = Optional.absent();

  public Optional audioData = Optional.absent();

  private Optional dynamicsEffect = Optional.absent();

  @Override
  public void onMarkerReached(AudioTrack track) {}

  @Override
  public void onPeriodicNotification(AudioTrack track) {
    // Progress is the head position divided by the file's frame count; 4096 frames into an
    // 8192-frame file reports 0.5. Nothing is sent once the track has stopped.
    if (progressListener != null && track.getPlayState() != AudioTrack.PLAYSTATE_STOPPED) {
      progressListener.onProgress(
          track.getPlaybackHeadPosition()
              / (float) ((WavFileReader) audioData.get()).getFrameCount());
    }
  }

  /**
   * Only IOException is caught. A failed read keeps the earlier data, while stereo input throws
   * IllegalArgumentException to the caller.
   */
  public void setAudioData(byte[] audioData) {
    try {
      WavFileReader reader =
          new WavFileReader(new ByteArrayInputStream(audioData), /* bufferSize= */ 2048);
      Preconditions.checkArgument(
          reader.getChannelCount() == 1,
          "Only supports mono audio.");
      this.audioData = Optional.of(reader);
    } catch (IOException e) {
      LOGGER.atWarning()
          .withCause(e)
          .withInjectedLogSite(
              "com/google/audio/hearing/visualization/accessibility/dolphin/common/ui/recording/RecordingDataPlayer",
              "setAudioData",
              157,
              "RecordingDataPlayer.java")
          .log("Failed to load audio data.");
    }
  }

  /**
   * Plays the audio data set by {@link #setAudioData(byte[])}.
   *
   * @param callback receives updates of the playback progress.
   */
  public void play(ProgressListener callback) {
    // Both checks throw IllegalArgumentException before anything changes.
    synchronized (lock) {
      Preconditions.checkArgument(
          !audioTrack.isPresent(), "Should call stop() before play() during audio playing.");
      Preconditions.checkArgument(audioData.isPresent(), "Should call setAudioData() before play()");
      progressListener = callback;
      // The track reports its position every 2048 frames and sets a marker at the last frame,
      // whose callback does nothing.
      audioTrack =
          Optional.of(
              new AudioTrack(
                  new AudioAttributes.Builder().build(),
                  new AudioFormat.Builder()
                      .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                      .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                      .setSampleRate(((WavFileReader) audioData.get()).getSampleRate())
                      .build(),
                  /* bufferSizeInBytes= */ 2048,
                  /* mode= */ AudioTrack.MODE_STREAM,
                  /* sessionId= */ AudioManager.AUDIO_SESSION_ID_GENERATE));
      ((AudioTrack) audioTrack.get()).setPositionNotificationPeriod(2048);
      ((AudioTrack) audioTrack.get())
          .setNotificationMarkerPosition(((WavFileReader) audioData.get()).getFrameCount());
      ((AudioTrack) audioTrack.get()).setPlaybackPositionUpdateListener(this, handler);
      ((AudioTrack) audioTrack.get()).play();
      int sessionId = ((AudioTrack) audioTrack.get()).getAudioSessionId();
      // One channel that uses only a one-band multiband compressor and the limiter; pre and post
      // equalizers are off.
      DynamicsProcessing.Config config =
          new DynamicsProcessing.Config.Builder(
                  DynamicsProcessing.VARIANT_FAVOR_FREQUENCY_RESOLUTION,
                  /* channelCount= */ 1,
                  /* preEqInUse= */ false,
                  /* preEqBandCount= */ 1,
                  /* mbcInUse= */ true,
                  /* mbcBandCount= */ 1,
                  /* postEqInUse= */ false,
                  /* postEqBandCount= */ 1,
                  /* limiterInUse= */ true)
              .build();
      DynamicsProcessing.Mbc mbc = config.getChannelByChannelIndex(0).getMbc();
      // Each band gets 10 ms attack, 30 ms release, a 3:1 ratio above -50 dB with a 10 dB knee, a
      // gate at -100 dB and 22 dB post gain.
      for (int band = 0; band < mbc.getBandCount(); ++band) {
        DynamicsProcessing.MbcBand bandObj = mbc.getBand(band);
        bandObj.setAttackTime(10f);
        bandObj.setReleaseTime(30f);
        bandObj.setRatio(3f);
        bandObj.setThreshold(-50f);
        bandObj.setKneeWidth(10f);
        bandObj.setNoiseGateThreshold(-100f);
        bandObj.setPostGain(22f);
      }
      dynamicsEffect =
          Optional.of(
              new DynamicsProcessing(/* priority= */ 0, sessionId, config));
      ((AudioEffect) dynamicsEffect.get()).setEnabled(true);
    }
    playing.set(true);
    executor.submit(new BackgroundTask(this, callback, 1, null));
  }

  /**
   * Clearing audioTrack is what lets the next play pass its first check.
   */
  public void stop() {
    playing.set(false);
    synchronized (lock) {
      if (dynamicsEffect.isPresent()) {
        ((AudioEffect) dynamicsEffect.get()).release();
      }
      if (audioTrack.isPresent()) {
        ((AudioTrack) audioTrack.get()).stop();
        ((AudioTrack) audioTrack.get()).release();
      }
      audioTrack = Optional.absent();
    }
  }

  /** The same as {@link #stop}, under the name the feeding task uses when the data runs out. */
  public void stopPlayback() {
    stop();
  }

  public boolean isPlaying() {
    return playing.get();
  }
}
