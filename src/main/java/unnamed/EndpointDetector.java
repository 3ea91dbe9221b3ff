package unnamed;

import java.time.Duration;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Implements an endpointer on top of the speech state reported by an audio processor.
 *
 * <p>A speech/silence transition is only passed to the listener once the new state has lasted
 * minSpeechDuration or maxSilenceDuration.
 */
public final class EndpointDetector implements VoiceActivityDetector {
  /**
   * Sample rate of the audio.
   */
  private final int sampleRate;

  private final EndpointerConfig config;

  private final AudioProcessor recognizer;

  /**
   * The last speech state that was passed to the listener.
   */
  public boolean notifiedSpeech = true;

  /**
   * The last speech state that was seen by the endpointer.
   */
  private boolean isSpeech = true;

  /**
   * Length of one buffer of audio in seconds.
   */
  private float frameLengthSeconds;

  /**
   * Audio time seen so far. It starts off with the config's initial silence timeout and then adds
   * the frame time for every frame.
   */
  private Duration silenceDuration;

  /**
   * How long the last seen speech state has lasted.
   */
  private Duration speechDuration;

  private boolean notifiedSpeechStart = false;

  private final ScheduledExecutorService scheduler;
  private ScheduledFuture pendingTimeout;
  public VoiceActivityListener listener = null;

  public EndpointDetector(EndpointerConfig config, AudioProcessor recognizer, int sampleRate) {
    this.config = new EndpointerConfig(config);
    this.recognizer = recognizer;
    this.scheduler = Executors.newSingleThreadScheduledExecutor();
    this.sampleRate = sampleRate;
  }

  @Override
  public final boolean isSpeechActive() {
    return this.notifiedSpeech;
  }

  /**
   * Resets the endpointing state for a new buffer size.
   */
  @Override
  public final void onChanged(int firstUnreadIndex, int baseIndex) {
    // Convert the buffer size to the duration for the frame of audio (samples) size.
    frameLengthSeconds = (float) baseIndex / sampleRate;
    notifiedSpeech = true;
    speechDuration = Duration.ZERO;
    silenceDuration = config.initialSilenceTimeout;
    notifiedSpeechStart = false;
  }

  @Override
  public final void onReady() {
    // Cancel timeout events.
    cancelTimeout();
  }

  @Override
  public final void onData(byte[] data, int size) {
    if (config.enableEndOfSpeech && !notifiedSpeechStart) {
      notifiedSpeechStart = true;
      VoiceActivityListener listener = this.listener;
      if (listener != null) {
        listener.onSpeechStateChanged(true);
      }
    }

    // With the silence timeout enabled, audio is skipped until the initial silence timeout passed.
    boolean readThisSection =
        !config.enableSilenceTimeout || silenceDuration.compareTo(config.initialSilenceTimeout) >= 0;

    Duration bufferLength = Duration.ofMillis((long) (1000.0f * frameLengthSeconds));
    silenceDuration = silenceDuration.plus(bufferLength);

    if (!readThisSection) {
      return;
    }

    // Call the audio processor.
    recognizer.processAudio(data, size);
    boolean isNextStateSpeech = ((AudioSampleForwarder) recognizer).stream.state.isSpeech;

    // If the last speech state isn't the same as this state, reset the speech state to the
    // beginning of the buffer. As in if we went from speech -> silence -> speech only capture
    // the speech afterwards.
    if (isSpeech != isNextStateSpeech) {
      speechDuration = Duration.ZERO;
    }
    isSpeech = isNextStateSpeech;

    // Add the amount of speech time in this frame of data.
    speechDuration = speechDuration.plus(bufferLength);

    // The actual endpointing occurs here. Check if the state has changed.
    if (isSpeech == notifiedSpeech) {
      return;
    }

    // Determine if the state has been in the this state enough duration to pass it to the
    // listeners.
    if (isSpeech) {
      if (isAtLeast(speechDuration, config.minSpeechDuration)) {
        notifiedSpeech = true;
        notifyListener(true);
      }
    } else {
      if (isAtLeast(speechDuration, config.maxSilenceDuration)) {
        notifiedSpeech = false;
        notifyListener(false);
      }
    }
  }

  @Override
  public final void reset() {
    // This only rolls back to an original state if the silence timeout is enabled.
    if (!config.enableSilenceTimeout) {
      return;
    }
    // Reset the timeout event and reset the state to speech.
    cancelTimeout();
    notifiedSpeech = true;
    isSpeech = true;
    speechDuration = Duration.ZERO;
    silenceDuration = Duration.ZERO;
  }

  @Override
  public final void setListener(VoiceActivityListener listener) {
    throw null;
  }

  @Override
  public final void onNewUtterance() {
    // The utterance start is new so speech start isn't notified yet.
    notifiedSpeechStart = false;
    cancelTimeout();
  }

  @Override
  public final void flush() {
    throw null;
  }

  /**
   * Notifies the listeners of the next speech state and (optionally) sets a new timeout event.
   */
  private final void notifyListener(boolean nextSpeechState) {
    VoiceActivityListener listener = this.listener;
    if (listener == null) {
      return;
    }
    listener.onSpeechStateChanged(nextSpeechState);

    synchronized (this) {
      // Only let the pending timeout be called when we're in speech and there isnt already a
      // timeout.
      boolean needsTimeout =
          config.enableSilenceTimeout && nextSpeechState && !hasPendingTimeout();
      if (!needsTimeout) {
        return;
      }
      Runnable timeoutDispatch = new DispatchRunnable(this, 17, null);

      this.pendingTimeout =
          this.scheduler.schedule(
              timeoutDispatch, config.endOfSpeechTimeout.toMillis(), TimeUnit.MILLISECONDS);
    }
  }

  private final synchronized boolean hasPendingTimeout() {
    return this.pendingTimeout != null
        && (!this.pendingTimeout.isDone() && !this.pendingTimeout.isCancelled());
  }

  private static boolean isAtLeast(Duration d1, Duration d2) {
    return d1.compareTo(d2) >= 0;
  }

  /**
   * Call to cancel the pending endpointer timeout.
   */
  public final void cancelTimeout() {
    synchronized (this) {
      if (this.pendingTimeout != null) {
        this.pendingTimeout.cancel(false);
        this.pendingTimeout = null;
      }
    }
  }
}
