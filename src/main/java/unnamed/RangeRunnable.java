package unnamed;

import android.app.Activity;

import com.android.settingslib.widget.SelectorWithWidgetPreference;

import java.util.Objects;

/**
 * TtsCallback's UI step for a spoken range of an utterance (kind 3): the voice preview ends on
 * its row once the spoken range reaches the end of the preview text.
 */
public final class RangeRunnable implements Runnable {
    private final int kind;
    public final Object owner;
    public final Object utteranceId;
    public final Object activity;
    public final Object end;

    public RangeRunnable(Object owner, Object utteranceId, Object activity, Object end, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.utteranceId = utteranceId;
        this.activity = activity;
        this.end = end;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                // A spoken range of the voice preview. Once it reaches the end of the preview text
                // (previewTextLength), the row goes back to idle and the preview state clears, as
                // when the utterance is done; a range of another utterance changes nothing.
                VoiceSettingsFragment fragment = (VoiceSettingsFragment) ((TtsCallback) owner).owner;
                if (((Activity) activity).isFinishing()
                        || !Objects.equals(utteranceId, fragment.previewKey)
                        || (Integer) end < fragment.previewTextLength) {
                    return;
                }
                SelectorWithWidgetPreference row = fragment.previewPreference;
                if (row != null) {
                    row.ah(0);
                    fragment.previewPreference = null;
                }
                fragment.previewKey = null;
                fragment.previewTextLength = 0;
                return;
            }
            default:
                return;
        }
    }
}
