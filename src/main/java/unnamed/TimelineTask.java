package unnamed;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.TimelineActivity;

/**
 * TimelineActivity's deferred actions: kind 0 is the action kept when an intent asks to enable
 * sound alerts, kind 2 runs after the feedback consent is first accepted. Their bodies are not in
 * the tree, and neither runs: nothing reads soundAlertAction or calls showFeedbackConsent.
 */
public final class TimelineTask implements Runnable {
    private final int kind;
    public final TimelineActivity owner;

    public TimelineTask(TimelineActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                // Kinds 0 and 2: never run; nothing reads TimelineActivity.soundAlertAction or calls showFeedbackConsent.
                return;
        }
    }
}
