package unnamed;

import android.view.View;

/**
 * Widget click listener VoiceSettingsFragment gives a voice preference (kind 4). Its body is not
 * in the tree.
 */
public final class WidgetClickListener implements View.OnClickListener {
    private final int kind;
    public final Object owner;
    public final Object preference;
    public final Object voice;

    public WidgetClickListener(Object owner, Object preference, Object voice, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.preference = preference;
        this.voice = voice;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                return;
        }
    }
}
