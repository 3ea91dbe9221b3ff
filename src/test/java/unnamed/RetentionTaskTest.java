/*
 * Seeds the shared transcripts table with six rows of chosen ages and segments. It then builds a
 * TranscriptSession, waits on the repository's executor and reads back which uuids are left. The
 * expected list pins the retention rule for both rows that belong to a segment and rows that have
 * none.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The retention clean-up a TranscriptSession schedules on the app's transcript database: a
 * segment goes only when all its entries are past the retention window.
 */
@RunWith(RobolectricTestRunner.class)
public class RetentionTaskTest {

  @Test
  public void newSession_deletesOnlySegmentsWhollyPastRetention() throws Exception {
    TranscriptRepository repository = TranscriptRepository.getInstance();
    SupportSQLiteDatabase db = repository.database.getOpenHelper().getWritableDatabase();
    // The repository (and its database) outlives a single test in this JVM.
    db.execSQL("DELETE FROM transcripts");
    long now = System.currentTimeMillis();
    // 100 hours back is taken to be past the retention window and 1 hour back to be inside it. The
    // expectations below hold only while the window lies between those two ages.
    long old = now - TimeUnit.HOURS.toMillis(100);
    long recent = now - TimeUnit.HOURS.toMillis(1);
    Object[][] rows = {
      {"old-1", "segA", old}, {"old-2", "segA", old},
      {"mixed-old", "segB", old}, {"mixed-new", "segB", recent},
      {"lone-old", null, old}, {"lone-new", null, recent},
    };
    for (Object[] r : rows) {
      // Each row's label serves as both its transcript text and its uuid, so the uuids read back
      // name the rows directly. Every remaining column gets zero.
      db.execSQL(
          "INSERT INTO transcripts (transcript, uuid, duration_millis, time, julian_day, starred,"
              + " segment_uuid, is_temporary) VALUES (?, ?, 0, ?, 0, 0, ?, 0)",
          new Object[] {r[0], r[0], r[2], r[1]});
    }

    // The session is built only for what it schedules. The empty task awaited next acts as a
    // barrier, so the queued clean-up has run before the table is read.
    new TranscriptSession(RuntimeEnvironment.getApplication());
    ((ScheduledThreadPoolExecutor) repository.executor).submit(() -> {}).get(10, TimeUnit.SECONDS);

    List<String> left = new ArrayList<>();
    try (Cursor c = db.query("SELECT uuid FROM transcripts ORDER BY id")) {
      while (c.moveToNext()) {
        left.add(c.getString(0));
      }
    }
    // segA goes because both its rows are old. segB stays whole because one of its rows is recent.
    // Rows with no segment are judged one by one, so lone-old goes and lone-new stays. ORDER BY id
    // keeps the insertion order.
    assertEquals(List.of("mixed-old", "mixed-new", "lone-new"), left);
  }
}
