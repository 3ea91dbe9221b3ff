/*
 * Fans each listener callback out to every listener in its queue, in queue order and with
 * unchanged arguments. The concurrent queue lets listeners be added or removed during a broadcast
 * without ConcurrentModificationException; its iterator is weakly consistent, so a listener added
 * mid-broadcast may or may not get that event. A listener that throws stops the later listeners
 * from receiving that event. Its only state of its own is the finished flag.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Listener for broadcasting events to multiple listeners. */
public final class ListenerBroadcaster implements SelectionListener2 {
  /**
   * Public so that owners register and remove listeners directly; adding one twice delivers each
   * event to it twice.
   */
  public final ConcurrentLinkedQueue<SelectionListener2> listeners = new ConcurrentLinkedQueue<>();
  /**
   * Set only by onCopyRequested and never cleared here.
   */
  public boolean finished;

  @Override
  public final void onSwipeUp() {
    for (SelectionListener2 listener : listeners) {
      listener.onSwipeUp();
    }
  }

  @Override
  public final void selectItem(int itemId) {
    for (SelectionListener2 listener : listeners) {
      listener.selectItem(itemId);
    }
  }

  @Override
  public final void onSpeakingStarted() {
    for (SelectionListener2 listener : listeners) {
      listener.onSpeakingStarted();
    }
  }

  @Override
  public final void onTextReceived(int itemId, String translated) {
    for (SelectionListener2 listener : listeners) {
      listener.onTextReceived(itemId, translated);
    }
  }

  @Override
  public final void onCopyRequested() {
    // The flag is set before any listener runs, so it is already true while they handle the copy
    // request.
    finished = true;

    for (SelectionListener2 listener : listeners) {
      listener.onCopyRequested();
    }
  }

  @Override
  public final void onSpeakingStopped() {
    for (SelectionListener2 listener : listeners) {
      listener.onSpeakingStopped();
    }
  }

  @Override
  public final void onProgressChanged(float progress) {
    for (SelectionListener2 listener : listeners) {
      listener.onProgressChanged(progress);
    }
  }

  @Override
  public final void onResumeRequested() {
    for (SelectionListener2 listener : listeners) {
      listener.onResumeRequested();
    }
  }

  @Override
  public final void onSelectionModeChanged(boolean selectMode) {
    for (SelectionListener2 listener : listeners) {
      listener.onSelectionModeChanged(selectMode);
    }
  }

  @Override
  public final void shareText(String requestSentence) {
    for (SelectionListener2 listener : listeners) {
      listener.shareText(requestSentence);
    }
  }

  @Override
  public final void onPauseRequested() {
    for (SelectionListener2 listener : listeners) {
      listener.onPauseRequested();
    }
  }

  @Override
  public final void onStateReset() {
    for (SelectionListener2 listener : listeners) {
      listener.onStateReset();
    }
  }

  @Override
  public final void onClearRequested() {
    for (SelectionListener2 listener : listeners) {
      listener.onClearRequested();
    }
  }

  @Override
  public final void onHintChanged(int id) {
    for (SelectionListener2 listener : listeners) {
      listener.onHintChanged(id);
    }
  }

  /**
   * The second argument is passed through as is, whatever the caller means by it.
   */
  @Override
  public final void onItemUpdated(TranscriptItem entry, int originLang) {
    for (SelectionListener2 listener : listeners) {
      listener.onItemUpdated(entry, originLang);
    }
  }

  @Override
  public final void onSelectionEnded() {
    for (SelectionListener2 listener : listeners) {
      listener.onSelectionEnded();
    }
  }

  @Override
  public final void onProgressReset() {
    for (SelectionListener2 listener : listeners) {
      listener.onProgressReset();
    }
  }
}
