/*
 * Feeds mono audio bytes to a SoundEventDetector and keeps a speech flag based on its latest
 * speech and whispering scores. configure resets the flag before a stream. Each write pushes
 * bytes, reads the newest result and updates detected with hysteresis: high scores set it, low
 * scores clear it, and values in between keep it.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import com.google.common.flogger.GoogleLogger;
import com.google.common.base.Preconditions;

public final class DaredevilSpeechDetector implements ExtendedAudioSink, AudioSink {
  private static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/soundeventdetection/speechdetection/DaredevilSpeechDetector");

  public final SoundEventDetector recognizer;
  public boolean detected;
  private boolean firstFrame = true;

  @Override
  public final int getAvailable() {
    return 1;
  }

  @Override
  public final void configure(int channels, int sampleRate) {
    if (channels > 1) {
      throw new IllegalArgumentException("Currently this class does not support multichannel audio");
    }

    firstFrame = true;
    detected = false;
  }

  @Override
  public final void start() {
  }

  @Override
  public final void write(byte[] audio, int sampleCount) {
    SoundEventDetector recognizer = this.recognizer;
    AtomicBoolean isOpen = recognizer.isOpen;

    // sampleCount is used as a byte count; copyOfRange pads with zeros if it exceeds the array
    // length.
    byte[] rawInput = Arrays.copyOfRange(audio, 0, sampleCount);
    int inputLength;
    // The detector must be open; otherwise checkState throws IllegalStateException.
    Preconditions.checkState(isOpen.get());

    inputLength = rawInput.length;

    // (inputLength & 1) ^ 1 is 1 only for even lengths. 6 gives 0 ^ 1 = 1 and passes; 5 gives 1 ^
    // 1 = 0 and fails with IllegalArgumentException.
    Preconditions.checkArgument(1 == (inputLength & 1 ^ 1), "Input bytes must be even length. Received: %s", inputLength);

    recognizer.feedAudio(rawInput, inputLength);

    ItemList latestResults;
   float whisperScore = 0.0F, speechScore = 0.0F;
   latestResults = recognizer.getLatestResult();

    if (latestResults != null) {
      // Initialize counters
      int foundClasses = 0;
      for (int i = 0; i < latestResults.items.size(); i++) {
        // Get the current element
        ListItem currentResult = (ListItem) latestResults.items.get(i);

        // Check if the current element is in the speech or whisper labels
        if (SoundEventLabel.fromMid(currentResult.label) == SoundEventLabel.WHISPERING) {
          foundClasses++;
          whisperScore = currentResult.score;
        } else if (SoundEventLabel.fromMid(currentResult.label) == SoundEventLabel.SPEECH) {
          foundClasses++;
          speechScore = currentResult.score;
        }

        // Break early if both score classes have been counted
        if (foundClasses == 2) {
          break;
        }
      }


      int targetClassCount = 2;
      // Check if the counted score classes differ from the target number
      if (foundClasses != targetClassCount)  {
        if (foundClasses != 0) {
          LOGGER
                  .atSevere()
                  .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/soundeventdetection/speechdetection/DaredevilSpeechDetector", "processAudioBytes", 69, "DaredevilSpeechDetector.java")
                  .log("Counted score classes were less than target number of classes.");
        }
      } else {
        // The first complete frame after configure seeds the flag from the speech score alone,
        // e.g. speech 0.02 sets it true, before the regular thresholds run.
        if (firstFrame) {
          detected = speechScore > 0.0189F;
          firstFrame = false;
        }

        boolean whisperOverThreshold = whisperScore > 0.9891F;

        // Speech 0.02 with whisper 0.95 is above neither high threshold and below only one of the
        // two low thresholds, so detected keeps its value.
        if (speechScore > 0.0242F || whisperOverThreshold) {
          detected = true;
        } else {
          boolean whisperUnderThreshold = whisperScore < 0.9448F;
          if (speechScore < 0.0136F && whisperUnderThreshold) {
            detected = false;
          }
        }
      }
    }
  }

  @Override
  public final void stop() {
  }

  public DaredevilSpeechDetector(SoundEventDetector recognizer) {
    this.recognizer = recognizer;
  }
}
