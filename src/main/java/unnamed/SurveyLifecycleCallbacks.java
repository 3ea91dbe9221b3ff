package unnamed;

/**
 * Callbacks of the caption text view (scrolling, gestures, selection, status). The method names are
 * those ListenerGroup fans out and SnapRecyclerView calls.
 */
public interface SurveyLifecycleCallbacks {
  void onAutoScrollStarted();

  void onAutoScrollStopped();

  void onLongPressed();

  void onTapped();

  void onFlingUp();

  void onTextCopied(boolean copied);

  void onClosed();

  void onSelectionFinished();

  void onStatusChanged(int status);

  void onMessage(String message);

  void onDragDirection(int direction);
}
