package unnamed;

import java.util.ArrayList;

/**
 * The transcript updates received while held. The buffer's value is the list of its entries; each
 * entry is itself an UpdatableTextBuffer whose text is the update's text and whose value is the
 * update's TranscriptUpdateType.
 */
public final class UpdatableTextBuffer {
  public CharSequence text;
  public Object value;

  /** An empty buffer. */
  public UpdatableTextBuffer() {
    this.value = new ArrayList<UpdatableTextBuffer>();
  }

  /** One entry. */
  public UpdatableTextBuffer(CharSequence text, TranscriptUpdateType updateType) {
    this.text = text;
    this.value = updateType;
  }

  /** Starts a new list, so a list taken from value before the clear keeps its entries. */
  public void clear() {
    value = new ArrayList<UpdatableTextBuffer>();
  }

  /**
   * The transcript the buffered updates add up to: finalized texts follow one another, an
   * updated text stands until the next update replaces it, and a clear starts over.
   */
  public CharSequence text() {
    StringBuilder done = new StringBuilder();
    CharSequence pending = "";
    for (UpdatableTextBuffer entry : (ArrayList<UpdatableTextBuffer>) value) {
      if (entry.value == TranscriptUpdateType.TRANSCRIPT_CLEARED) {
        done.setLength(0);
        pending = "";
      } else if (entry.value == TranscriptUpdateType.TRANSCRIPT_FINALIZED) {
        done.append(entry.text);
        pending = "";
      } else {
        pending = entry.text;
      }
    }
    return done.append(pending);
  }

  public void append(CharSequence text, TranscriptUpdateType updateType) {
    ((ArrayList) value).add(new UpdatableTextBuffer(text, updateType));
  }
}
