package unnamed;

import android.view.View;

/**
 * DolphinPlaySoundDialogActivity's save-sound button for a recording id (kind 2). Its body is not
 * in the tree.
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
            default:
                return;
        }
    }
}
