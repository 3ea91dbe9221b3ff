package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;
import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.time.Instant;
import java.util.Objects;

import java.util.List;
import org.joda.time.DateTime;

/**
 * Dispatches on kind to one of several targets; the target's type must match the kind, or the cast
 * throws.
 */
public final class TranscriptListener implements TranscriptionListener {

  public TranscriptListener(final Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * The byte array is ignored; this behaves like the two-argument constructor.
   */
  public TranscriptListener(final Object target, int kind, byte[] unused) {
    this.kind = kind;
    this.target = target;
  }

  private final int kind;
  public final Object target;

  @Override
  public final void onTranscriptionUpdate(List transcript, TranscriptUpdateType updateType) {
    switch (this.kind) {
      /*
       * Kinds 0, 2 and 3 are MainActivity's of another build: they read its skipUpdates,
       * transcriptHistory, updateLock and updateWatcher, which the tree's MainActivity lacks, and
       * kind 0 runs the unbuilt TranscriptUpdater. Nothing constructs them.
      case 0: {
        MainActivity owner = (MainActivity) target;
        // While skipping, every update is dropped. A clear is dropped too, but it ends the
        // skipping.
        if (owner.skipUpdates.get()) {
          if (Objects.equals(updateType, TranscriptUpdateType.TRANSCRIPT_CLEARED)) {
            owner.skipUpdates.set(false);
          }
          return;
        }
        // UI elements should be modified on the UI thread.
        owner.runOnUiThread(new TranscriptUpdater(owner, transcript, updateType));
        break;
      }
       */

      case 1:
        ((HoldTranscriptionController) target).receiveUpdate(transcript, updateType);
        break;

      /*
      case 2:
        // Only plain updates reach the watcher, and only while the history is not paused.
        if (Objects.equals(updateType, TranscriptUpdateType.TRANSCRIPT_UPDATED)) {
          MainActivity owner = (MainActivity) target;
          if (!owner.transcriptHistory.isPaused()) {
            synchronized (owner.updateLock) {
              UpdateWatcher watcher = owner.updateWatcher;
              // The watcher is read and called under the same lock.
              if (watcher == null) {
                return;
              }
              watcher.onTranscriptUpdated();
            }
          }
        }
        break;

      case 3:
        ((MainActivity) target).transcriptHistory.onTranscriptionUpdate(transcript, updateType);
        break;
       */

      case 4:
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new TranscriptUpdateTask(target, transcript, updateType, 6));
        break;

      default: {
        final DualDisplayController controller = (DualDisplayController) target;
        if (controller.suppressed.get()) {
          if (Objects.equals(updateType, TranscriptUpdateType.TRANSCRIPT_CLEARED)) {
            controller.suppressed.set(false);
          }
          return;
        }
        if (controller.phenotypeStore == null) {
          return;
        }
        // The banner task is posted at most once per QUERY_INTERVAL since the last query, and only
        // while the session is not paused.
        if (!controller.sessionRef.session.isPaused()
            && controller.lastQuery.plus(DualDisplayController.QUERY_INTERVAL).isBefore(Instant.now())) {
          controller.handler.post(new ScribeBannerTask(this, 5));
        }

        PhenotypeFlagStore web = controller.phenotypeStore;
        Spanned spanned = SoundEventRegistry.toSpanned(transcript);
        ((TranscriptBuffer) web.config).update(spanned, updateType);
        final CharSequence formattedResult = ((TranscriptBuffer) web.config).getText();
        final CharSequence captionText = ((CaptionLine) web.name).text;
        // The caption is redrawn only when the buffered text changed.
        if (!formattedResult.toString().contentEquals(captionText)) {
          // The timestamp is set once, when the caption line first gets text.
          if (((CaptionLine) web.name).timestamp.isEmpty()) {
            ((CaptionLine) web.name).timestamp =
                ScribeUtils2.formatTime((Context) web.context, new DateTime());
          }
          if (web.enabled) {
            ((CaptionLine) web.name).text = formattedResult;
          } else {
            // Non-final text is drawn entirely in the interim color.
            final int color = ((Context) web.context).getColor(R.color.scribe_interim_color);
            SpannableString interimText = new SpannableString(formattedResult);
            interimText.setSpan(
                new ForegroundColorSpan(color),
                0,
                formattedResult.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((CaptionLine) web.name).text = interimText;
          }
          ((ScrollTextFlowLayout) web.provider).showCaption((CaptionLine) web.name);
        }
        break;
      }
    }
  }
}
