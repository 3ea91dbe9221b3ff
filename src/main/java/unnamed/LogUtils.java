/*
 * Static helpers for the metrics code: a shared flogger logger, parsing of a string list into
 * longs, and the entry type to MetricType mapping.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.google.common.flogger.GoogleLogger;

public final class LogUtils {
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/logging/Utils");

    /**
     * Throws NumberFormatException at the first entry that is not a decimal long.
     */
    public static List toLongList(List list) {
        List b = new ArrayList<>();
        for (String v2 : (List<String>) list) {
            b.add(Long.valueOf(Long.parseLong(v2)));
        }
        return b;
    }

    /**
     * 1 maps to CUSTOM_WORD, any other nonzero value to CUSTOM_NAME, and 0 throws
     * NullPointerException.
     */
    public static MetricType toMetricType(int i) {
        if (i == 0) {
            throw null;
        }
        if (i - 1 != 0) {
            return MetricType.CUSTOM_NAME;
        }
        return MetricType.CUSTOM_WORD;
    }
}
