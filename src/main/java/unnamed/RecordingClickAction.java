package unnamed;

import android.view.View;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.TimelineActivity;

/**
 * TimelineActivity's recording buttons. Kind 0 opens the play-sound dialog for the selected
 * recording, kind 1 (the start-feedback button) the feedback dialog.
 */
public final class RecordingClickAction implements View.OnClickListener {
    private final int kind;
    public final TimelineActivity owner;

    public RecordingClickAction(TimelineActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                owner.startPlaySoundDialog();
                return;
            case 1:
                owner.startFeedbackDialog();
                return;
            default:
                return;
        }
    }
}
