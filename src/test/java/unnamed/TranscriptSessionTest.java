package unnamed;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.text.SpannedString;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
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
}
