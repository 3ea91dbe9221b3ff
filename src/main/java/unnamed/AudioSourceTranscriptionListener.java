/*
 * Maps each update from one audio source to a prompt mode, drops updates for a suppressed session
 * outside the current direction, and posts the rest to the controller's main-looper handler as a
 * task.
 */
package unnamed;

import java.util.List;
import com.google.common.collect.ImmutableList;

/**
 * Wraps the downstream listener for transcriptions to attribute them to an audio source.
 */
public final class AudioSourceTranscriptionListener implements TranscriptionListener {
  public final AudioTranscriptionController controller;
  public final AudioSource source;

  public AudioSourceTranscriptionListener(AudioTranscriptionController controller, AudioSource src) {
    this.controller = controller;
    source = src;
  }

  @Override
  public void onTranscriptionUpdate(List<TextResult> items, TranscriptUpdateType event) {
    PromptState mode;
    // DEVICE_DEFAULT becomes DIRECTION_1 while the controller's pendingCount is nonzero, and NONE
    // otherwise; TOP becomes DIRECTION_2; NONE and any other value throw.
    switch (source) {
      case DEVICE_DEFAULT:
        if (controller.pendingCount.get() != 0) {
          mode = PromptState.DIRECTION_1;
        } else {
          mode = PromptState.NONE;
        }
        break;
      case TOP:
        mode = PromptState.DIRECTION_2;
        break;
      case NONE:
        throw new IllegalArgumentException("This audio source NONE is not supported.");
      default:
        throw new RuntimeException(null, null);
    }

    TranscriptViewModel sessionQueue = controller.getSession(mode);
    // TRANSCRIPT_CLEARED is never dropped, so clears still reach suppressed sessions.
    if (mode != controller.currentDirection && sessionQueue != null
        && sessionQueue.suppressed.get() && event != TranscriptUpdateType.TRANSCRIPT_CLEARED) {
      // Updates for a suppressed session that is not the current direction are dropped.
      return;
    }

    // Guava takes an immutable snapshot, so the posted task does not see later changes to the
    // caller's list.
    ImmutableList<TextResult> itemsCopy = ImmutableList.copyOf(items);
    controller.postHandler.post(new TranscriptUpdateTask(controller, mode, event, source, itemsCopy, 3));
  }
}
