package unnamed;

import android.content.Context;
import android.text.Spanned;

/**
 * The transcript of the running captions, kept by AudioTranscriptionController (its
 * transcriptCache) and fed by each TranscriptViewModel with the raw text of every update. It stops
 * taking updates when made inactive and starts again on clear.
 */
public final class TranscriptStore {
  private final Context context;
  /** The finalized text, one result after another. */
  private final StringBuilder finalized = new StringBuilder();
  /** The text of the result still being recognized. */
  private CharSequence pending = "";
  /** The prompt state of the last update. */
  private String promptState = "";
  private boolean active = true;

  public TranscriptStore(Context context) {
    this.context = context.getApplicationContext();
  }

  public synchronized void onTranscriptUpdated(
      Spanned text, TranscriptUpdateType updateType, String promptState) {
    if (!active) {
      return;
    }
    this.promptState = promptState;
    if (updateType == TranscriptUpdateType.TRANSCRIPT_CLEARED) {
      finalized.setLength(0);
      pending = "";
    } else if (updateType == TranscriptUpdateType.TRANSCRIPT_UPDATED) {
      pending = text;
    } else {
      finalized.append(text);
      pending = "";
    }
  }

  public synchronized void setActive(boolean active) {
    this.active = active;
  }

  public synchronized void clear() {
    finalized.setLength(0);
    pending = "";
    active = true;
  }
}
