/*
 * Reacts to speaking and touch events from a ScrollableTextView on behalf of its TextFlowLayout:
 * it toggles the layout's floating action button and scroll button, and passes speaking, pause,
 * clear and hint events on to each SelectionListener2 in its own list. The other callbacks do
 * nothing here. Only the action button's visibility is read, so the two buttons always change
 * together.
 */
package unnamed;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

final class CompositeListener implements SelectionListener2 {

  private final TextFlowLayout view;
  /**
   * Extra listeners that receive the forwarded events. The constructor creates the list empty, and
   * each forwarding loop reads its size once before calling the listeners in order.
   */
  private final ArrayList listeners;

  public CompositeListener(TextFlowLayout textflow) {
    this.listeners = new ArrayList();
    this.view = textflow;
  }

  @Override
  public final void selectItem(int position) {
  }

  @Override
  public final void shareText(String text) {
  }

  @Override
  public final void onProgressReset() {
  }

  @Override
  public final void onItemUpdated(TranscriptItem item, int outlen) {
  }

  @Override
  public final void onSpeakingStopped() {
    TextFlowLayout textFlowLayout = this.view;
    FloatingActionButton actionButton = textFlowLayout.actionButton;

    // Visibility 8 is View.GONE, the state hideActionButtons leaves both buttons in. A null action
    // button skips the reveal but not the forwarding below.
    if (actionButton != null && actionButton.getVisibility() == 8) {
      textFlowLayout.actionButton.show();
      textFlowLayout.scrollButton.setVisibility(0);
    }

    int count = this.listeners.size();
    for (int i = 0; i < count; i++) {
      ((SelectionListener2) this.listeners.get(i)).onSpeakingStopped();
    }
  }

  @Override
  public final void onSpeakingStarted() {
    TextFlowLayout textFlowLayout = this.view;
    FloatingActionButton actionButton = textFlowLayout.actionButton;

    // Visibility 0 is View.VISIBLE. Hiding runs only while the button is showing, so repeated
    // start events do no extra work.
    if (actionButton != null && 0 == actionButton.getVisibility()) {
      textFlowLayout.hideActionButtons();
    }

    int count = this.listeners.size();
    for (int i = 0; i < count; i++) {
      ((SelectionListener2) this.listeners.get(i)).onSpeakingStarted();
    }
  }

  @Override
  public final void onPauseRequested() {
    int count = this.listeners.size();
    for (int i = 0; i < count; i++) {
      ((SelectionListener2) this.listeners.get(i)).onPauseRequested();
    }
  }

  @Override
  public final void onResumeRequested() {

  }

  @Override
  public final void onClearRequested() {
    int count = this.listeners.size();
    for (int i = 0; i < count; i++) {
      ((SelectionListener2) this.listeners.get(i)).onClearRequested();
    }
  }

  @Override
  public final void onCopyRequested() {
  }

  @Override
  public final void onTextReceived(int context, String s) {
  }

  @Override
  public final void onSelectionModeChanged(boolean enabled) {
  }

  @Override
  public final void onSelectionEnded() {
  }
  @Override
  public final void onProgressChanged(float progress) {
  }

  @Override
  public final void onHintChanged(int hint) {
    int count = this.listeners.size();
    for (int i = 0; i < count; i++) {
      ((SelectionListener2) this.listeners.get(i)).onHintChanged(hint);
    }
  }

  @Override
  public final void onStateReset() {
  }
}
