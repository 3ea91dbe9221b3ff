package unnamed;

/**
 * State callbacks a loading indicator listens to (PlaybackListener). It is held where caption-view
 * callbacks (SurveyLifecycleCallbacks) are expected; which of those callbacks stands for which
 * state here is not shown in the tree, so they change nothing by default.
 */
public interface IndicatorStateListener extends SurveyLifecycleCallbacks {
  void onInactive();

  void onOpened();

  @Override
  void onClosed();

  void onActive();

  void onReset();

  void onCleared();

  void onRefreshed();

  void onVisibilityChanged(boolean visible);

  void onProgress(int progress);

  @Override
  void onMessage(String message);

  void onStateChanged(int state);

  @Override
  default void onAutoScrollStarted() {}

  @Override
  default void onAutoScrollStopped() {}

  @Override
  default void onLongPressed() {}

  @Override
  default void onTapped() {}

  @Override
  default void onFlingUp() {}

  @Override
  default void onTextCopied(boolean copied) {}

  @Override
  default void onSelectionFinished() {}

  @Override
  default void onStatusChanged(int status) {}

  @Override
  default void onDragDirection(int direction) {}
}
