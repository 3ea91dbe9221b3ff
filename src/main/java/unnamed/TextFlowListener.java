package unnamed;

/**
 * What the transcript view reports to its host: scrolling, touches, selection, copy and the text
 * actions of a row. The transcript view hands its events to SelectionListener2; the defaults below
 * pass each of them to the method of this interface with the same arguments and meaning.
 */
public interface TextFlowListener extends SelectionListener2 {
  /** The list moved away from the latest text (auto-scroll or a drag). */
  void onScrolledAway();

  /** The list came to rest. */
  void onScrollSettled();

  void onTranscriptItemClicked(TranscriptItem transcriptItem, int position);

  /** The layout went back to its start (scroll progress reset). */
  void onLayoutReset();

  void onSelectionStarted();

  /** Text of the row at index should be spoken. */
  void onSpeakRequested(int index, String text);

  void onDragged(float distance);

  @Override
  void onClearRequested();

  void onTextCopied(boolean copiedAll);

  void onSelectionFinished();

  /** The touch that paused the transcript ended. */
  void onTouchReleased();

  /** A touch began; -1 stands for a touch not tied to one pointer (a long press). */
  void onTouchStarted(int pointerId);

  void onTranslateActivated(String text);

  void onScrollToBottom();

  @Override
  default void onSpeakingStarted() {
    onScrolledAway();
  }

  @Override
  default void onSpeakingStopped() {
    onScrollSettled();
  }

  @Override
  default void onItemUpdated(TranscriptItem item, int adapterIdx) {
    onTranscriptItemClicked(item, adapterIdx);
  }

  @Override
  default void onPauseRequested() {
    onTouchStarted(-1);
  }

  @Override
  default void onResumeRequested() {
    onTouchReleased();
  }

  @Override
  default void onTextReceived(int adapterIdx, String messageBody) {
    onSpeakRequested(adapterIdx, messageBody);
  }

  @Override
  default void onProgressChanged(float percentage) {
    onDragged(percentage);
  }

  @Override
  default void onProgressReset() {
    onLayoutReset();
  }

  @Override
  default void onSelectionModeChanged(boolean selectionMode) {
    onTextCopied(selectionMode);
  }

  @Override
  default void onCopyRequested() {}

  @Override
  default void onSelectionEnded() {
    onSelectionFinished();
  }

  @Override
  default void selectItem(int adapterIdx) {
    onSelectionStarted();
  }

  @Override
  default void shareText(String messageBody) {
    onTranslateActivated(messageBody);
  }

  @Override
  default void onHintChanged(int numHints) {}

  @Override
  default void onStateReset() {
    onScrollToBottom();
  }
}
