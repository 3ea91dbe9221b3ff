package unnamed;

import com.google.audio.hearing.visualization.accessibility.scribe.TranscriptManager;
import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

/**
 * The callbacks a TranscriptManager registers on its layout. What the manager does on them is not
 * in the tree, so they do nothing.
 */
public final class ScrollCallback implements SurveyLifecycleCallbacks {
  public final TranscriptManager manager;
  public final ScrollTextFlowLayout layout;

  public ScrollCallback(TranscriptManager manager, ScrollTextFlowLayout layout) {
    this.manager = manager;
    this.layout = layout;
  }

  @Override
  public void onAutoScrollStarted() {}

  @Override
  public void onAutoScrollStopped() {}

  @Override
  public void onLongPressed() {}

  @Override
  public void onTapped() {}

  @Override
  public void onFlingUp() {}

  @Override
  public void onTextCopied(boolean copied) {}

  @Override
  public void onClosed() {}

  @Override
  public void onSelectionFinished() {}

  @Override
  public void onStatusChanged(int status) {}

  @Override
  public void onMessage(String message) {}

  @Override
  public void onDragDirection(int direction) {}
}
