/*
 * Runs one of two deferred jobs, chosen by mode. A nonzero mode pairs views with names from four
 * lists and sets a name on each source and target view. Mode 0 sends a single transcription update
 * to a listener. Both jobs share the four Object fields, so each constructor fills them in the
 * order its branch of run reads them back.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import com.google.common.collect.ImmutableList;

public final class TranscriptRunnable implements Runnable {
    private final int mode;
    public final int count;
    public final Object sourceViews;
    public final Object sourceNames;
    public final Object targetViews;
    public final Object targetNames;

    /**
     * The field names follow the view job; here sourceNames holds the constants, targetViews the
     * listener, sourceViews the update type and targetNames the result.
     */
    public TranscriptRunnable(Constants constants, TranscriptionListener listener, int count, TranscriptUpdateType updateType, TextResult result, int mode) {
        this.mode = mode;
        this.sourceNames = constants;
        this.targetViews = listener;
        this.count = count;
        this.sourceViews = updateType;
        this.targetNames = result;
    }

    public TranscriptRunnable(int count, ArrayList sourceViews, ArrayList sourceNames, ArrayList targetViews, ArrayList targetNames, int mode) {
        this.mode = mode;
        this.count = count;
        this.sourceViews = sourceViews;
        this.sourceNames = sourceNames;
        this.targetViews = targetViews;
        this.targetNames = targetNames;
    }

    @Override
    public final void run() {
        if (mode != 0) {
            // Applies the paired names to both view lists.
            for (int index = 0; index < count; index++) {
                // Each of the four lists needs at least count elements, or the get calls fail with
                // an IndexOutOfBoundsException.
                View view = (View) ((ArrayList) sourceViews).get(index);
                String sourceName = (String) ((ArrayList) sourceNames).get(index);
                int[] ids = ViewAttributeIds.ids;
                ViewTransitions.setName(view, sourceName);
                ViewTransitions.setName((View) ((ArrayList) targetViews).get(index), (String) ((ArrayList) targetNames).get(index));
            }
        } else {
            // Delivers a transcription update to the listener.
            int count = this.count;
            Object result = targetNames;
            Object updateType = sourceViews;
            Object listener = targetViews;
            Object constants = sourceNames;
            // Locking on the listener keeps this delivery from interleaving with other code
            // synchronized on the same listener.
            synchronized (listener) {
                if (count == 0) {
                    throw null;
                }
                ImmutableList resultList = ImmutableList.of(result);
                ((TranscriptionListener) listener).onTranscriptionUpdate(updateType == TranscriptUpdateType.FINALIZED_TRANSCRIPT_CORRECTED ? ImmutableList.q(((Constants) constants).table.get(11)) : resultList, (TranscriptUpdateType) updateType);
            }
        }
    }
}
