package unnamed;

/**
 * Hands the transcript list's events (SelectionListener2, what ScrollTextFlowLayout broadcasts) to
 * a view written against the caption callbacks (SurveyLifecycleCallbacks), such as DualDisplayView.
 * Events with no caption counterpart are dropped.
 */
public final class CaptionCallbacksBridge implements SelectionListener2 {
  public final SurveyLifecycleCallbacks callbacks;

  public CaptionCallbacksBridge(SurveyLifecycleCallbacks callbacks) {
    this.callbacks = callbacks;
  }

  @Override
  public void onSpeakingStarted() {
    callbacks.onAutoScrollStarted();
  }

  @Override
  public void onSpeakingStopped() {
    callbacks.onAutoScrollStopped();
  }

  @Override
  public void onItemUpdated(TranscriptItem item, int adapterIdx) {}

  @Override
  public void onPauseRequested() {
    callbacks.onLongPressed();
  }

  @Override
  public void onResumeRequested() {}

  @Override
  public void onClearRequested() {
    callbacks.onTapped();
  }

  @Override
  public void onTextReceived(int adapterIdx, String messageBody) {}

  @Override
  public void onProgressChanged(float percentage) {}

  @Override
  public void onProgressReset() {}

  @Override
  public void onSelectionModeChanged(boolean selectionMode) {
    callbacks.onTextCopied(selectionMode);
  }

  @Override
  public void onCopyRequested() {
    callbacks.onClosed();
  }

  @Override
  public void onSelectionEnded() {
    callbacks.onSelectionFinished();
  }

  @Override
  public void selectItem(int adapterIdx) {}

  @Override
  public void shareText(String messageBody) {
    callbacks.onMessage(messageBody);
  }

  /** The list reports the drag direction as its hint: 2 up, 3 down, 1 neither. */
  @Override
  public void onHintChanged(int numHints) {
    callbacks.onDragDirection(numHints);
  }

  @Override
  public void onStateReset() {}

  @Override
  public void onSwipeUp() {
    callbacks.onFlingUp();
  }
}
