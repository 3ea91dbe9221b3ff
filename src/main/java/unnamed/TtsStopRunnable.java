/*
 * Finishes an utterance on the main thread. If its id is still current, it clears the scroll
 * position, calls the layout's speak when the utterance did not complete, and restarts recognition
 * once if the controller had flagged it.
 */
package unnamed;

public final class TtsStopRunnable implements Runnable {
    public TtsStopRunnable(TtsController controller, int requestId, boolean completed) {
        this.controller = controller;
        this.requestId = requestId;
        this.completed = completed;
    }

    @Override
    public final void run() {
        // A newer utterance, or a pause or destroy that sets the id to 0, turns this into a no-op.
        if (requestId == controller.currentRequestId) {
            controller.scrollLayout.setScrollPosition(-1, 0);
            if (!completed) {
                controller.scrollLayout.speak();
            }
            if (controller.wasPaused) {
                // The flag is cleared before the restart, so recognition restarts only once per
                // flag.
                controller.wasPaused = false;
                controller.analytics.startRecognition(RecognizerType.SCRIBE);
            }
        }
    }

    public final TtsController controller;

    public final int requestId;

    public final boolean completed;
}
