/*
 * Applies one progress report to the transcript view on whichever thread runs it. It acts only
 * while its request id is still the controller's current one and the reported row is the row being
 * spoken. In that case it highlights the spoken range, refreshes an overlay showing the same row,
 * and scrolls the row in proportion to how much of the text was read.
 */
package unnamed;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

public final class ProgressUpdateRunnable implements Runnable {
    public ProgressUpdateRunnable(
            TtsCallback owner, int requestId, int offset, int endIndex, int charsRead) {
        this.owner = owner;
        this.requestId = requestId;
        this.offset = offset;
        this.endIndex = endIndex;
        this.charsRead = charsRead;
    }

    @Override
    public final void run() {
        TtsController controller = (TtsController) owner.owner;
        // Ids are reset to 0 on pause and a new one is taken for each utterance, so reports from
        // older requests fail this test and are dropped.
        if (requestId == controller.currentRequestId) {
            int offset = this.offset;
            String text = controller.currentText;
            if (controller.requestIndex != offset || text == null) {
                return;
            }
            ScrollTextFlowLayout scrollLayout = controller.scrollLayout;
            scrollLayout.controller.applySpan(
                    offset, endIndex, charsRead, controller.highlightColor, ActionMode2.TTS);
            ConversationItemView highlighter = scrollLayout.overlay;
            // Only an overlay positioned on the same row copies the new styles.
            if (highlighter != null && highlighter.position == offset) {
                highlighter.copyStyles();
                highlighter.post(new DispatchRunnable(highlighter, charsRead, 18));
            }
            // Example: 5 of 200 characters gives 2.5, which rounds to 3; 1 of 1000 gives 0.1,
            // which rounds to 0 and is raised to 1. Values are clamped to 1..100, and empty text
            // gives 0.
            double percent = text.isEmpty() ? 0 : (double) charsRead / text.length() * 100.0;
            int scrollPercent = text.isEmpty() ? 0 : Math.max(1, Math.min((int) Math.round(percent), 100));
            scrollLayout.setScrollPosition(offset, scrollPercent);
        }
    }

    public final TtsCallback owner;

    public final int requestId;

    public final int offset;

    public final int endIndex;

    public final int charsRead;
}
