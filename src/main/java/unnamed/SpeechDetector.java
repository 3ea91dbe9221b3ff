/*
 * Turns a per-frame speech classifier into a debounced speaking or silent state and reports
 * changes to an ActivityHolder listener. configure must run before write, because it sets the
 * frame length and the duration counters, which start out null. Each write hands one frame to the
 * classifier, or skips it during the smoothing padding, and tracks how long the current result has
 * lasted. speaking flips only once that run reaches minSpeech or minSilence. start2 and stop2
 * reset the run state between streams.
 */
package unnamed;

import java.time.Duration;
import java.util.Optional;

public final class SpeechDetector
implements FormatterCallbacks {
  private final DetectorOptions options;
  private final ExtendedAudioSink classifier;
  private final int sampleRate;
  private float secondsPerFrame;
  private Duration elapsed;
  private Duration speechDuration;
  public boolean speaking;
  private Optional lastResult;
  private boolean callbackFired;
  public ActivityHolder listener;

  public SpeechDetector(DetectorOptions options, ExtendedAudioSink classifier, int sampleRate) {
    this.speaking = true;
    this.lastResult = Optional.empty();
    this.callbackFired = false;
    this.listener = null;
    // The options are copied so later edits to the caller's object do not affect this detector.
    this.options = new DetectorOptions(options);
    this.classifier = classifier;
    this.sampleRate = sampleRate;
  }

  @Override
  public final int getAvailable() {
    return 1;
  }

  @Override
  public final void configure(int channels, int frameSize) {
    // For example, frameSize 480 at 16000 Hz gives 0.03 s, so each write adds 30 ms.
    this.secondsPerFrame = (float)frameSize / (float)this.sampleRate;
    this.speaking = true;
    this.speechDuration = Duration.ZERO;
    // Because elapsed starts at padding, the smoothing bypass stays off until start2 resets it to
    // zero.
    this.elapsed = this.options.padding;
    this.callbackFired = false;
  }

  @Override
  public final void start() {
  }

  @Override
  public final void write(byte[] transport, int nBytes) {
    DetectorOptions options = this.options;
    boolean decision = true;
    // In debug mode the listener is told "speaking" once per stop2 cycle, before any
    // classification.
    if (options.debug && !this.callbackFired) {
      this.callbackFired = true;
      if (this.listener != null) {
        this.listener.setSpeaking(true);
      }
    }
    // The frame length is truncated to whole milliseconds.
    Duration delta = Duration.ofMillis((long)(this.secondsPerFrame * 1000.0f));
    boolean changed = false;
    // While smoothing, the classifier is skipped until the padding has elapsed
    if (options.smoothing && this.elapsed.compareTo(options.padding) < 0) {
      if (this.lastResult.isEmpty() || !(Boolean)this.lastResult.get()) {
        changed = true;
      }
    } else {
      ExtendedAudioSink classifier = this.classifier;
      classifier.write(transport, nBytes);
      // The classifier must be a DaredevilSpeechDetector; its detected flag holds the result for
      // this frame.
      boolean isSpeech = ((DaredevilSpeechDetector)classifier).detected;
      if (this.lastResult.isEmpty() || ((Boolean)this.lastResult.get()).booleanValue() != isSpeech) {
        // The run restarts whenever the result changes, and the current frame counts toward it.
        // With 30 ms frames and the default 30 s minSilence, silence must persist for 1000 frames
        // before speaking turns false.
        this.speechDuration = Duration.ZERO;
      }
      this.speechDuration = this.speechDuration.plus(delta);
      // The state only switches once the new state has lasted long enough
      if (isSpeech != this.speaking && this.speechDuration.compareTo(isSpeech ? options.minSpeech : options.minSilence) >= 0) {
        changed = true;
      }
      decision = isSpeech;
    }
    this.lastResult = Optional.of(decision);
    this.elapsed = this.elapsed.plus(delta);
    if (changed) {
      this.speaking = decision;
      if (this.listener != null) {
        this.listener.setSpeaking(decision);
      }
    }
  }

  @Override
  public final void stop() {
  }

  @Override
  public final void start2() {
    if (!this.options.smoothing) {
      return;
    }
    this.speaking = true;
    this.lastResult = Optional.empty();
    this.speechDuration = Duration.ZERO;
    this.elapsed = Duration.ZERO;
  }

  @Override
  public final void stop2() {
    // Dropping the last result makes the next classified frame start a new run.
    this.lastResult = Optional.empty();
    this.callbackFired = false;
  }

  @Override
  public final boolean isRunning() {
    return this.speaking;
  }
}
