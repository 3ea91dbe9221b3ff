/*
 * Writes Android log lines under one tag, with an optional bracketed prefix, and filters debug and
 * verbose output by the tag's loggable level. The other constructors reuse the three fields to
 * carry a dialog, a node or a list together with an int.
 */
package unnamed;

import android.util.Log;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

// The fields also carry the values passed to the non-logging constructors.
public final class TaggedLogger {
    public final Object prefix;
    public final int logLevel;
    public final Object tag;

    public TaggedLogger(String tag, String... tags) {
        int length = tags.length;
        String str = "";
        // With no tags the prefix is empty. Tags {"net"} give "[net] ", and only the first tag is
        // put into the prefix.
        if (length != 0) {
            StringBuilder sb = new StringBuilder();
            sb.append('[');
            String str2 = tags[0];
            if (sb.length() > 1) {
                sb.append(",");
            }
            sb.append(str2);
            str = sb.append("] ").toString();
        }
        this.prefix = str;
        this.tag = tag;
        // logLevel is the lowest level from 2 (verbose) to 7 (assert) that Log.isLoggable accepts
        // for the tag, or 8 when none does. E.g. a tag enabled from 4 (info) gives 4, so logDebug
        // at 3 is skipped.
        int i = 2;
        while (i <= 7 && !Log.isLoggable((String) this.tag, i)) {
            i++;
        }
        this.logLevel = i;
    }

    public final String format(String message, Object... args) {
        // String.format with Locale.US runs only when arguments are given, so a message containing
        // % with no arguments is logged unchanged.
        if (args.length > 0) {
            message = String.format(Locale.US, message, args);
        }
        return ((String) this.prefix).concat(message);
    }

    public final void logDebug(String message, Object... args) {
        if (isLoggable(3)) {
            Object obj = this.tag;
            String format = format(message, args);
            Log.d((String) obj, format);
        }
    }

    /**
     * Error, info and warning lines are written whatever logLevel is.
     */
    public final void logError(String message, Object... args) {
        String format = format(message, args);
        Log.e((String) this.tag, format);
    }

    public final void logErrorWithThrowable(String message, Throwable th, Object... args) {
        String format = format(message, args);
        Log.e((String) this.tag, format, th);
    }

    public final void logInfo(String message, Object... args) {
        String format = format(message, args);
        Log.i((String) this.tag, format);
    }

    public final void logVerbose(String message, Object... args) {
        if (isLoggable(2)) {
            Object obj = this.tag;
            String format = format(message, args);
            Log.v((String) obj, format);
        }
    }

    public final void logWarning(String message, Object... args) {
        String format = format(message, args);
        Log.w((String) this.tag, format);
    }

    public final boolean isLoggable(int level) {
        return this.logLevel <= level;
    }

    /**
     * Works only when prefix holds a ListDialog; any other prefix, such as the logging
     * constructor's String, throws ClassCastException.
     */
    public final ListView getListView() {
        return ((ListDialog) this.prefix).listView;
    }

    public TaggedLogger(AlertListDialog dialog, DialogAction action, int position) {
        this.prefix = dialog;
        this.tag = action;
        this.logLevel = position;
    }

    public TaggedLogger(SourceNode node, int position, NodeValue value) {
        this.prefix = node;
        this.logLevel = position;
        this.tag = value;
    }

    public TaggedLogger(List list, int count, TranscriptBuffer buffer) {
        this.prefix = new TranscriptBuffer();
        // The list is copied into a new ArrayList, so later changes to the caller's list are not
        // seen here.
        this.tag = new ArrayList<>(list);
        this.logLevel = count;
        ((TranscriptBuffer) this.prefix).copyFrom(buffer);
    }
}
