package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The time a caption line is stamped with, as the second screen's caption takes it. */
@RunWith(RobolectricTestRunner.class)
public class CaptionTimeTest {

  @Test
  public void onlyALaterDayIsNamedAndTodayIsTheLocalDay() {
    Context context = RuntimeEnvironment.getApplication();
    DateTimeZone zone = DateTimeZone.getDefault();
    // Nine in the evening in New York, when it is already the next day in UTC.
    DateTimeZone.setDefault(DateTimeZone.forID("America/New_York"));
    DateTime evening = new DateTime(2026, 12, 17, 21, 0);
    DateTimeUtils.setCurrentMillisFixed(evening.getMillis());
    try {
      assertFalse(ScribeUtils2.formatTime(context, new DateTime()).startsWith("Tomorrow"));
      assertTrue(ScribeUtils2.formatTime(context, evening.plusDays(1)).startsWith("Tomorrow"));
      assertTrue(ScribeUtils2.formatTime(context, evening.plusDays(3)).startsWith("In 3 days"));
    } finally {
      DateTimeUtils.setCurrentMillisSystem();
      DateTimeZone.setDefault(zone);
    }
  }
}
