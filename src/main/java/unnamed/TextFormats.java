/*
 * Shared text constants: a pattern matching runs of LF or CRLF line breaks, and a
 * month/day/two-digit-year formatter with 12-hour time and AM/PM.
 */
package unnamed;

import java.util.regex.Pattern;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class TextFormats {
  public static final Pattern NEWLINE_PATTERN = Pattern.compile("(\\r?\\n)+");
  public static final DateTimeFormatter TIMESTAMP_FORMAT = DateTimeFormat.forPattern("MM/dd/yy hh:mm a");
}
