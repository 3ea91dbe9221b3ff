package unnamed;

import android.content.Context;

/** Dolphin service helpers. */
public final class DolphinUtils {

    private DolphinUtils() {
    }

    /** Counts one more showing of the DND prompt. */
    public static void onDndPromptShown(Context context) {
        SoundEventRegistry.markDndPromptShown(context);
    }
    /** The sound (a SoundEventInfo) among the given ones whose label id is the detected label. */
    public static java.util.Optional findLabelInfo(java.util.Collection sounds, String label) {
        return SoundEventRegistry.findByKey(sounds, label);
    }
}
