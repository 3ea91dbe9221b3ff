/*
 * Formatting and layout helpers for the transcript: dates and relative days, the export file path,
 * and edits to a ScrollTextFlowLayout. The ScrollConfig helpers read the layout's position, change
 * one field and set it back, so a change only takes effect through setPosition.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import com.google.common.flogger.GoogleLogger;
import org.joda.time.Chronology;
import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;

public final class TextFlowUtils {
    public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/utils/TextFlowUtils");
    /** LOGGER, under the name the transcript export logs through. */
    public static final GoogleLogger TAG = LOGGER;

    public static String formatDate(SimpleDateFormat simpleDateFormat, LocalDate localDate) {
        // Formats midnight at the start of the date in the system zone.
        return simpleDateFormat.format(Long.valueOf(localDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()));
    }

    public static String formatTimestamp(Context context, DateTime timeValue) {
        return formatRelativeDay(context, timeValue, true != DateFormat.is24HourFormat(context) ? "" : "");
    }

    public static String formatRelativeDay(Context context, DateTime timeValue, String str) {
        // The time is formatted with an ICU skeleton in the default locale.
        String format = android.icu.text.DateFormat.getInstanceForSkeleton(str, Locale.getDefault()).format(new Date(timeValue.getMillis()));
        DateTimeZone zone = DateTimeZone.getDefault();
        // Converts the time into the default zone before its date is taken.
        Chronology normalize = DateTimeUtils.getChronology(timeValue.getChronology().withZone(zone));
        DateTime timeValue2 = timeValue;
        if (normalize != timeValue2.getChronology()) {
            timeValue2 = new DateTime(timeValue2.getMillis(), normalize);
        }
        LocalDate localDate = java.time.Instant.ofEpochMilli(timeValue2.getMillis()).atZone(ZoneId.systemDefault()).toLocalDate();
        LocalDate localDate2 = java.time.Instant.ofEpochMilli(new DateTime().getMillis()).atZone(ZoneId.systemDefault()).toLocalDate();
        // Counts calendar dates, not 24-hour spans: at 00:10 today, a time of 23:50 yesterday
        // counts as 1 day ago. A future time gives a negative count, which takes the last branch.
        long until = ChronoUnit.DAYS.between(localDate, localDate2);
        if (until == 0) {
            return format;
        }
        if (until == 1) {
            // One day ago uses a template that takes only the formatted time; other counts pass
            // both the number of days and the time.
            return String.format(context.getString(2131953576), format);
        }
        return String.format(context.getString(2131951877), Long.valueOf(until), format);
    }

    public static String getExportPath(Context context) {
        // A fixed file name under the app's cache directory.
        return context.getCacheDir().toString() + File.separator + "exported_transcription";
    }

    public static void setSpacing(ScrollTextFlowLayout scrollTextFlowLayout, int i) {
        // Does nothing while the layout has zero height.
        if (scrollTextFlowLayout.getHeight() == 0) {
            return;
        }
        ScrollConfig position = scrollTextFlowLayout.getPosition();
        position.minHeight = i;
        scrollTextFlowLayout.setPosition(position);
    }

    public static void setTextScale(ScrollTextFlowLayout scrollTextFlowLayout, float f) {
        ScrollConfig position = scrollTextFlowLayout.getPosition();
        position.textScale = f;
        scrollTextFlowLayout.setPosition(position);
    }

    /** Insets the transcript by the given pixels at its start and end. */
    public static void setPadding(ScrollTextFlowLayout scrollTextFlowLayout, int padding) {
        scrollTextFlowLayout.setPaddingRelative(padding, scrollTextFlowLayout.getPaddingTop(), padding, scrollTextFlowLayout.getPaddingBottom());
    }
}
