package unnamed;

import android.widget.Toast;

/**
 * Runnables carrying one text value, picked by kind.
 *
 * <ul>
 *   <li>6: DolphinForegroundService's step when a sound event's recording is done; its body is
 *       not in the tree, and it never runs (nothing calls SoundEventDetector2.notifyModelState).
 *   <li>17: TranscriptViewModel's retry of a finalized transcript that was held back because it
 *       shrank; the update is run again (by now the hold time has passed).
 *   <li>18: TtsController's notice for text too long to speak, shown as a toast.
 * </ul>
 */
public final class SnoozeExpiryTask implements Runnable {
    private final int kind;
    public final Object owner;
    public final CharSequence text;

    public SnoozeExpiryTask(Object owner, CharSequence text, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 17: {
                TranscriptViewModel viewModel = (TranscriptViewModel) owner;
                viewModel.updateTranscript(text, viewModel.currentItem.state, TranscriptUpdateType.TRANSCRIPT_FINALIZED);
                return;
            }
            case 18:
                Toast.makeText(((TtsController) owner).context, text, Toast.LENGTH_SHORT).show();
                return;
            default:
                return;
        }
    }
}
