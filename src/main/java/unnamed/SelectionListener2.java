/*
 * Callbacks for transcript events: speech start and stop, item updates, pause, resume and clear
 * requests, progress, selection, copy, sharing, hints and reset. Only onSwipeUp has a default, an
 * empty body, so an implementer supplies every other method.
 */
package unnamed;

public interface SelectionListener2 {
    void onSpeakingStarted();

    void onSpeakingStopped();

    void onItemUpdated(TranscriptItem item, int adapterIdx);

    void onPauseRequested();

    void onResumeRequested();

    void onClearRequested();

    void onTextReceived(int adapterIdx, String messageBody);

    void onProgressChanged(float percentage);

    void onProgressReset();

    void onSelectionModeChanged(boolean selectionMode);

    void onCopyRequested();

    void onSelectionEnded();

    void selectItem(int adapterIdx);

    void shareText(String messageBody);

    void onHintChanged(int numHints);

    void onStateReset();

    /** An upward swipe (a fling toward the end of the transcript). */
    default void onSwipeUp() {}
}
