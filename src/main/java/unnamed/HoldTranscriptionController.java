package unnamed;

import java.time.Instant;
import java.util.Optional;

import java.util.List;
import com.google.common.flogger.GoogleLogger;
import com.google.common.collect.ImmutableList;

/**
 * Holds back transcript updates while a hold is active and passes them straight through otherwise.
 * Every state change happens under lock.
 */
public final class HoldTranscriptionController {
  public static final GoogleLogger HOLD_TAG =
      GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/scribe/transcript/HoldTranscriptionController");
  public final Object lock = new Object();
  public final TranscriptListener listener;
  public final Clock clock = SystemClock.INSTANCE;
  public Optional<Instant> holdStart = Optional.empty();
  public boolean active;
  public boolean hadUpdate;
  public boolean holdPending;
  public final TranscriptBuffer holdBuffer = new TranscriptBuffer();
  public final StabilityCheckerConfig lastText = new StabilityCheckerConfig();
  public boolean directional;

  public HoldTranscriptionController(TranscriptListener listener) {
    this.listener = listener;
    reset();
  }

  /**
   * Resets the pending flags and clears the buffered and last sent text.
   */
  public void reset() {
    synchronized (lock) {
      holdPending = false;
      hadUpdate = false;
      lastText.setText("");
      holdBuffer.clear();
    }
  }

  /** Handle update; if {@code active} then buffer else pass through. */
  public void receiveUpdate(List<AnswerState> items, TranscriptUpdateType event) {
    synchronized (lock) {
      android.os.Process.myTid();
      if (isActive()) {
        holdBuffer.append(SoundEventRegistry.joinText(items), event);
        hadUpdate = true;

        // In directional mode, only the first change to the buffered text notifies the listener,
        // by resending the last passed-through text. holdPending blocks repeats until a reset or a
        // hold start.
        if (directional && !holdPending) {
          String holdText = holdBuffer.text().toString();
          StabilityCheckerConfig lastText = this.lastText;
          if (!holdText.contentEquals((CharSequence) lastText.lastSent)) {
            holdPending = true;
            listener.onTranscriptionUpdate(
                ImmutableList.of(new AnswerState(lastText.getText())),
                TranscriptUpdateType.TRANSCRIPT_UPDATED);
          }
        }
      } else {
        // Outside a hold, lastText tracks what was forwarded: a finalize clears it, an update
        // replaces it, and a clear leaves it as is.
        if (event == TranscriptUpdateType.TRANSCRIPT_FINALIZED) {
          lastText.setText("");
        } else if (event == TranscriptUpdateType.TRANSCRIPT_UPDATED) {
          lastText.updateText(SoundEventRegistry.joinText(items));
        }
        listener.onTranscriptionUpdate(items, event);
      }
    }
  }

  /** True if the hold is in progress and updates should be stored. */
  public boolean isActive() {
    synchronized (lock) {
      android.os.Process.myTid();
      return active;
    }
  }
}
