package unnamed;

import android.content.Context;
import android.text.SpannedString;
import android.text.Spanned;

/**
 * The saver of the running captions, kept by AudioTranscriptionController (its transcriptCache)
 * and fed by each TranscriptViewModel that saves (the audio sources, keyboard and sign input) with
 * the raw text of every update and its direction. The text of one record is the finalized text
 * since the record began; TranscriptSession writes it to the transcripts table. A clear (a session
 * left for another direction, or emptied) makes the next update begin a new record; setActive(false)
 * keeps the next update in the current record.
 */
public final class TranscriptStore {
  private final TranscriptSession session;
  /** The finalized text of the current record, one result after another, a space apart. */
  private final StringBuilder finalized = new StringBuilder();
  /** Where the last finalized result begins in finalized; a correction replaces it. */
  private int lastStart;
  /** The direction of the current record; a finalized text of another direction begins a new one. */
  private String direction = "";
  /** Whether the next update begins a new record. */
  private boolean active = true;
  /** Whether updates are saved; the second display's store (DualDisplayController) saves none. */
  public boolean saving = true;

  public TranscriptStore(Context context) {
    this.session = new TranscriptSession(context.getApplicationContext());
  }

  public synchronized void onTranscriptUpdated(
      Spanned text, TranscriptUpdateType updateType, String direction) {
    if (!saving) {
      return;
    }
    if (updateType == TranscriptUpdateType.TRANSCRIPT_CLEARED) {
      finalized.setLength(0);
      lastStart = 0;
      active = false;
      session.onTranscriptEvent(text, updateType);
      return;
    }
    if (active || (finalized.length() > 0 && !direction.equals(this.direction))) {
      finalized.setLength(0);
      lastStart = 0;
      session.startSession(true);
    }
    active = false;
    this.direction = direction;
    if (updateType == TranscriptUpdateType.TRANSCRIPT_UPDATED) {
      session.onTranscriptEvent(new SpannedString(finalized + separator(text) + text), updateType);
      return;
    }
    if (updateType == TranscriptUpdateType.FINALIZED_TRANSCRIPT_CORRECTED) {
      finalized.setLength(lastStart);
    } else {
      lastStart = finalized.length();
    }
    finalized.append(separator(text)).append(text);
    if (finalized.length() == 0) {
      return;
    }
    session.onTranscriptEvent(new SpannedString(finalized), TranscriptUpdateType.TRANSCRIPT_FINALIZED);
  }

  /** A space before the next result when neither side has one, as TranscriptBuilder joins them. */
  private String separator(CharSequence text) {
    int length = finalized.length();
    return length > 0 && text.length() > 0 && !Character.isWhitespace(finalized.charAt(length - 1))
        && !Character.isWhitespace(text.charAt(0)) ? " " : "";
  }

  public synchronized void setActive(boolean active) {
    this.active = active;
  }

  public synchronized void clear() {
    active = true;
  }
}
