package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinPlaySoundDialogActivity;

/**
 * DolphinPlaySoundDialogActivity's save-sound button for a recording id (kind 2).
 */
public final class SoundClickAction implements View.OnClickListener {
    private final int kind;
    public final Object owner;
    public final Object eventId;

    public SoundClickAction(Object owner, Object eventId, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.eventId = eventId;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2: {
                // Saving names the clip as a custom sound: the recording screen opens on its naming
                // page for this recording id (as the main page's save button does), and the dialog
                // closes.
                DolphinPlaySoundDialogActivity activity = (DolphinPlaySoundDialogActivity) owner;
                Intent intent = AppUtils.createCustomSoundIntent(activity);
                intent.putExtra("recording_sound_event_id", (String) eventId);
                activity.startActivity(intent);
                activity.closeDialog();
                return;
            }
            default:
                return;
        }
    }
}
