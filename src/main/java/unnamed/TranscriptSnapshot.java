package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A transcript view model's content kept across recreation of the screen: its segments, how many
 * list items to show, and since when it has been active.
 */
public final class TranscriptSnapshot {
  public final List segments;
  public final int itemCount;
  public final Object activeSince;

  public TranscriptSnapshot(List segments, int itemCount, Object activeSince) {
    this.segments = new ArrayList(segments);
    this.itemCount = itemCount;
    this.activeSince = activeSince;
  }
}
