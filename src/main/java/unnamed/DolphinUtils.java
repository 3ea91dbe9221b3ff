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
}
