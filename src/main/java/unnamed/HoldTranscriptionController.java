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
  public final TranscriptionListener listener;
  public final java.time.Clock clock = java.time.Clock.systemUTC();
  public Optional<Instant> holdStart = Optional.empty();
  public boolean active;
  public boolean hadUpdate;
  public boolean holdPending;
  public final UpdatableTextBuffer holdBuffer = new UpdatableTextBuffer();
  public final HeldTranscript lastText = new HeldTranscript();
  public boolean directional;
  // The names the transcription screen uses for the same members: the logger, the buffered
  // updates and the text last passed through.
  public static final GoogleLogger logger = HOLD_TAG;
  public final UpdatableTextBuffer buffer = holdBuffer;
  public final HeldTranscript heldTranscript = lastText;

  public HoldTranscriptionController(TranscriptionListener listener) {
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
  public void receiveUpdate(List<TextResult> items, TranscriptUpdateType event) {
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
          HeldTranscript lastText = this.lastText;
          if (!holdText.contentEquals((CharSequence) lastText.text)) {
            holdPending = true;
            listener.onTranscriptionUpdate(
                ImmutableList.of(new TextResult(lastText.getText())),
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

  /**
   * Drops what the hold kept after a saved state could not be read back: the buffered updates and
   * the text last passed through.
   */
  public void clearFormatterState() {
    reset();
  }

  /** True if the hold is in progress and updates should be stored. */
  public boolean isActive() {
    synchronized (lock) {
      android.os.Process.myTid();
      return active;
    }
  }
}
