package com.google.audio.hearing.visualization.accessibility.scribe;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import com.google.audio.hearing.visualization.accessibility.textflow.TimestampConversationListRow;
import com.google.common.collect.ImmutableList;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import unnamed.AudioSource;
import unnamed.AudioTranscriptionController;
import unnamed.TextResult;
import unnamed.TranscriptItem;
import unnamed.TranscriptRepository;
import unnamed.TranscriptUpdateType;

/**
 * Captions finalized on the transcription screen, one typed and one given as sign-language input
 * (the type-back paths), are saved as rows of the transcripts table, and the screen opened again
 * shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedTranscriptsTest {

  @Test
  public void finalizedCaptionsAreSavedAndShownWhenTheScreenOpensAgain() throws Exception {
    TranscriptRepository repository = TranscriptRepository.getInstance();
    // The repository (and its database) outlives a single test in this JVM.
    repository.database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM transcripts");
    MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle();
    AudioTranscriptionController captions = first.transcriptionController;
    captions
        .getDirectionListener(false)
        .onTranscriptionUpdate(
            ImmutableList.of(new TextResult("good morning everyone")),
            TranscriptUpdateType.TRANSCRIPT_FINALIZED);
    idle();
    captions
        .getDirectionListener(true)
        .onTranscriptionUpdate(
            ImmutableList.of(new TextResult("thanks, see you at noon")),
            TranscriptUpdateType.TRANSCRIPT_FINALIZED);
    idle();
    ((ScheduledThreadPoolExecutor) repository.executor).submit(() -> {}).get(10, TimeUnit.SECONDS);

    List<String> rows = new ArrayList<>();
    try (Cursor c =
        repository
            .database
            .getOpenHelper()
            .getReadableDatabase()
            .query("SELECT transcript FROM transcripts ORDER BY id")) {
      while (c.moveToNext()) {
        rows.add(c.getString(0));
      }
    }
    assertEquals(List.of("good morning everyone", "thanks, see you at noon"), rows);

    // A new start of the screen reads the saved rows into its caption list.
    MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
    for (int i = 0; i < 100 && shown(again).size() < 2; i++) {
      idle();
      Thread.sleep(20);
    }
    assertEquals(List.of("good morning everyone", "thanks, see you at noon"), shown(again));
  }

  @Test
  public void tappingALiveAndAReopenedCaptionRowDoesNotThrow() throws Exception {
    MainActivity live = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle();
    live.transcriptionController
        .getTranscriptionListener(AudioSource.DEVICE_DEFAULT)
        .onTranscriptionUpdate(
            ImmutableList.of(new TextResult("call the doctor tomorrow")),
            TranscriptUpdateType.TRANSCRIPT_FINALIZED);
    idle();
    ScheduledThreadPoolExecutor saving = (ScheduledThreadPoolExecutor) TranscriptRepository.getInstance().executor;
    saving.submit(() -> {}).get(10, TimeUnit.SECONDS);
    MainActivity reopened = Robolectric.buildActivity(MainActivity.class).setup().get();
    for (int i = 0; i < 100 && !shown(reopened).contains("call the doctor tomorrow"); i++) {
      idle();
      Thread.sleep(20);
    }

    row(live, "call the doctor tomorrow").performClick();
    row(reopened, "call the doctor tomorrow").performClick();
  }

  /** The caption row that shows the text, scrolled into view (auto-scroll stopped, as a drag does). */
  private static TimestampConversationListRow row(MainActivity activity, String text) {
    int position = 0;
    while (!activity.textFlowLayout.controller.adapter.items.get(position).text.toString().equals(text)) {
      position++;
    }
    RecyclerView list = activity.textFlowLayout.recyclerView;
    activity.textFlowLayout.stopScrolling();
    list.scrollToPosition(position);
    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    return (TimestampConversationListRow) list.getLayoutManager().findViewByPosition(position);
  }

  /** The texts of the caption list's rows that hold text. */
  private static List<String> shown(MainActivity activity) {
    List<String> texts = new ArrayList<>();
    for (TranscriptItem item : activity.textFlowLayout.controller.adapter.items) {
      if (item.text.length() > 0) {
        texts.add(item.text.toString());
      }
    }
    return texts;
  }

  private static void idle() {
    Shadows.shadowOf(Looper.getMainLooper()).idle();
  }
}
