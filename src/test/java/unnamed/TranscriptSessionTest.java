/*
 * Clears the shared TranscriptRepository's transcripts table and drives a TranscriptSession with
 * finalized text events. It waits on the repository's executor before querying the table. One test
 * expects a second finalized event to update the first row in place, not add a new one. The other
 * fixes Joda's clock and expects the saved name to begin with that instant's month, day and
 * two-digit year.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.text.SpannedString;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A caption session saving its finalized text into the app's transcript database. */
@RunWith(RobolectricTestRunner.class)
public class TranscriptSessionTest {

  @Test
  public void finalizedText_isSavedOnceThenUpdatedInPlace() throws Exception {
    TranscriptRepository repository = TranscriptRepository.getInstance();
    // The repository (and its database) outlives a single test in this JVM.
    repository.database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM transcripts");
    TranscriptSession session = new TranscriptSession(RuntimeEnvironment.getApplication());

    // Each event carries the full finalized text so far: hello first, then hello world.
    session.onTranscriptEvent(new SpannedString("hello"), TranscriptUpdateType.TRANSCRIPT_FINALIZED);
    session.onTranscriptEvent(
        new SpannedString("hello world"), TranscriptUpdateType.TRANSCRIPT_FINALIZED);
    ((ScheduledThreadPoolExecutor) repository.executor).submit(() -> {}).get(10, TimeUnit.SECONDS);

    List<String> saved = new ArrayList<>();
    try (Cursor c =
        repository
            .database
            .getOpenHelper()
            .getReadableDatabase()
            .query("SELECT transcript FROM transcripts")) {
      while (c.moveToNext()) {
        saved.add(c.getString(0));
      }
    }
    assertEquals(List.of("hello world"), saved);
  }

  @Test
  public void aSavedTranscriptIsNamedByItsMonthDayAndYear() throws Exception {
    TranscriptRepository repository = TranscriptRepository.getInstance();
    repository.database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM transcripts");
    // Half past the hour, so the minute cannot pass for the month.
    DateTime start = new DateTime().withMinuteOfHour(30);
    // DateTimeUtils fixes what Joda reports as now, so the session sees the same instant as start.
    // The finally block restores the system clock because the setting is global to the JVM.
    DateTimeUtils.setCurrentMillisFixed(start.getMillis());
    try {
      TranscriptSession session = new TranscriptSession(RuntimeEnvironment.getApplication());
      // startSession(true) is called before the text event here. The other test saves without
      // calling it.
      session.startSession(true);
      session.onTranscriptEvent(new SpannedString("named"), TranscriptUpdateType.TRANSCRIPT_FINALIZED);
      ((ScheduledThreadPoolExecutor) repository.executor).submit(() -> {}).get(10, TimeUnit.SECONDS);
    } finally {
      DateTimeUtils.setCurrentMillisSystem();
    }

    try (Cursor c =
        repository.database.getOpenHelper().getReadableDatabase().query("SELECT name FROM transcripts")) {
      c.moveToNext();
      // Each part is formatted with %02d, so month, day and year of century always take two
      // characters. Only the first eight characters of the name are checked.
      assertEquals(
          String.format("%02d/%02d/%02d", start.getMonthOfYear(), start.getDayOfMonth(), start.getYearOfCentury()),
          c.getString(0).substring(0, 8));
    }
  }
}
