package unnamed;

import android.content.Context;

import com.google.common.base.Preconditions;

import java.time.LocalDateTime;
import java.time.ZoneId;

import kotlin.ranges.RangesKt;

/** Time, range and argument helpers. */
public final class DisplayPrefs {

    private DisplayPrefs() {
    }

    public static LocalDateTime now(ZoneId zone) {
        return LocalDateTime.now(zone);
    }

    public static float atMost(float value, float maximum) {
        return RangesKt.coerceAtMost(value, maximum);
    }

    /** value kept within [minimum, maximum]; throws IllegalArgumentException if minimum > maximum. */
    public static int clamp(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static void require(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    public static void requireArgument(boolean expression) {
        Preconditions.checkArgument(expression);
    }

    /**
     * The transcript text size the user chose (one of ui_text_size_values, stored as a string);
     * the third value when none is stored.
     */
    public static int getTextSize(Context context) {
        String[] values = context.getResources().getStringArray(R.array.ui_text_size_values);
        String stored = PreferenceUtils.getPreferences(context)
                .getString(context.getString(R.string.key_transcript_text_size), values[2]);
        return Integer.parseInt(stored);
    }
}
