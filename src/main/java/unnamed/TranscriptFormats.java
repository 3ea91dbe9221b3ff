/*
 * Shared constants: a regex matching a run of one or more line breaks, LF or CRLF, and a Joda-Time
 * formatter for month/day/two-digit-year dates with 12-hour time and an AM/PM marker.
 */
package unnamed;

import java.util.regex.Pattern;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class TranscriptFormats {
    public static final Pattern NEWLINE_PATTERN = Pattern.compile("(\\r?\\n)+");
    public static final DateTimeFormatter DATE_FORMAT = DateTimeFormat.forPattern("MM/dd/yy hh:mm a");
}
