package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import j$.time.LocalDate;
import j$.time.ZoneId;
import j$.time.temporal.ChronoUnit;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TextFlowUtils {
    public static final gtt LOGGER = gtt.h("com/google/audio/hearing/visualization/accessibility/scribe/utils/TextFlowUtils");

    public static String formatDate(SimpleDateFormat simpleDateFormat, LocalDate localDate) {
        return simpleDateFormat.format(Long.valueOf(localDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()));
    }

    public static String formatTimestamp(Context context, koy timeValue) {
        return formatRelativeDay(context, timeValue, true != DateFormat.is24HourFormat(context) ? "" : "");
    }

    public static String formatRelativeDay(Context context, koy timeValue, String str) {
        String format = android.icu.text.DateFormat.getInstanceForSkeleton(str, Locale.getDefault()).format(new Date(timeValue.a));
        kpf zone = kpf.k();
        kox normalize = kpc.d(timeValue.b.c(zone));
        koy timeValue2 = timeValue;
        if (normalize != timeValue2.b) {
            timeValue2 = new koy(timeValue2.a, normalize);
        }
        LocalDate localDate = inh.f(timeValue2.a());
        LocalDate localDate2 = inh.f(new koy().a());
        long until = ChronoUnit.DAYS.between(localDate, localDate2);
        if (until == 0) {
            return format;
        }
        if (until == 1) {
            return String.format(context.getString(2131953576), format);
        }
        return String.format(context.getString(2131951877), Long.valueOf(until), format);
    }

    public static String getExportPath(Context context) {
        return context.getCacheDir().toString() + File.separator + "exported_transcription";
    }

    public static void setSpacing(ScrollTextFlowLayout scrollTextFlowLayout, int i) {
        if (scrollTextFlowLayout.getHeight() == 0) {
            return;
        }
        ScrollConfig position = scrollTextFlowLayout.getPosition();
        position.minHeight = i;
        scrollTextFlowLayout.setPosition(position);
    }

    public static void setTextScale(ScrollTextFlowLayout scrollTextFlowLayout, float f) {
        ScrollConfig position = scrollTextFlowLayout.getPosition();
        position.threshold = f;
        scrollTextFlowLayout.setPosition(position);
    }
}
