package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A transcript view model's content kept across recreation of the screen: its committed segments,
 * how many list items to show, and a copy of its transcript text (the live text not yet committed).
 */
public final class TranscriptSnapshot {
  public final List segments;
  public final int itemCount;
  public final TranscriptBuilder transcript = new TranscriptBuilder();

  public TranscriptSnapshot(List segments, int itemCount, TranscriptBuilder transcript) {
    this.segments = new ArrayList(segments);
    this.itemCount = itemCount;
    this.transcript.append(transcript);
  }
}
