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

  public void clear() {
    ((ArrayList) value).clear();
  }

  public void append(CharSequence text, TranscriptUpdateType updateType) {
    ((ArrayList) value).add(new UpdatableTextBuffer(text, updateType));
  }
}
