package unnamed;

import com.google.audio.hearing.visualization.accessibility.scribe.TranscriptManager;
import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

/** The FlowCallback of a TranscriptManager and the layout it writes to. */
public final class TranscriptCallback implements FlowCallback {
  public final TranscriptManager manager;
  public final ScrollTextFlowLayout layout;

  public TranscriptCallback(TranscriptManager manager, ScrollTextFlowLayout layout) {
    this.manager = manager;
    this.layout = layout;
  }
}
