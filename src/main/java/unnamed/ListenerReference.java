package unnamed;

/** A transcription listener registered with a recognition session. */
public final class ListenerReference {
  private final TranscriptionListener listener;

  public ListenerReference(TranscriptionListener listener) {
    this.listener = listener;
  }

  public final TranscriptionListener get() {
    return this.listener;
  }
}
