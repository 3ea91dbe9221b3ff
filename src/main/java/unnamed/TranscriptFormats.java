package unnamed;

import java.util.regex.Pattern;

public final class TranscriptFormats {
    /**
     * One or more consecutive line breaks, LF or CRLF, match as one run.
     */
    public static final Pattern NEWLINE_PATTERN = Pattern.compile("(\\r?\\n)+");
    public static final DateTimeFormatter DATE_FORMAT = DateTimeFormatterFactory.ofPattern("mm/dd/yy hh:mm a");
}
