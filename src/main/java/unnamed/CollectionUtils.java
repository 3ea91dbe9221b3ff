/*
 * Thin wrappers over Guava, Play services Tasks and Android Log that share the
 * "AccessibilityButton" tag for logging.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Message formatting, checks and logging of the accessibility-button code. */
public final class CollectionUtils {

    private static final String TAG = "AccessibilityButton";

    private CollectionUtils() {
    }

    /** Guava's lenient %s formatting, as the Preconditions messages use it. */
    public static String format(String template, Object... args) {
        // Only %s is replaced; with too few arguments the rest stay as %s, and extra arguments are
        // appended in square brackets instead of throwing.
        return Strings.lenientFormat(template, args);
    }

    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T getWithTimeout(Task<T> task, long timeout, TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException {
        // Blocks the calling thread; throws TimeoutException if the task is not done in time and
        // ExecutionException if it failed.
        return Tasks.await(task, timeout, unit);
    }

    public static void logInfo(String message, Object... args) {
        // With no arguments the message is logged as is, so logInfo("50%") works where
        // String.format would throw; Locale.US keeps number formatting the same on every device.
        Log.i(TAG, args.length == 0 ? message : String.format(Locale.US, message, args));
    }

    public static void logWarning(String message, Object... args) {
        Log.w(TAG, args.length == 0 ? message : String.format(Locale.US, message, args));
    }
}
