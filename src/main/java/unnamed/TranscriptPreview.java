package unnamed;

/** A preview of the transcript, redrawn on each transcript update. */
public interface TranscriptPreview {
  void refresh();
}
