package unnamed;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinPlaySoundDialogActivity;
import java.util.function.Consumer;

/**
 * Told by DolphinPlaySoundDialogActivity's play button whether playback runs (kind 8: TRUE after
 * it starts, FALSE after it stops). What the dialog does then is not in the tree.
 */
public final class PlaySoundStateListener implements Consumer {
  private final int kind;
  public final DolphinPlaySoundDialogActivity owner;

  public PlaySoundStateListener(DolphinPlaySoundDialogActivity owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public void accept(Object playing) {}
}
