package com.google.audio.hearing.visualization.accessibility.scribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.search.SearchActivity;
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
import unnamed.Transcript;
import unnamed.TranscriptItem;
import unnamed.TranscriptRepository;
import unnamed.TranscriptUpdateType;

/**
 * Captions finalized on the transcription screen, typed and given as sign-language input (the
 * type-back paths), are saved as rows of the transcripts table, found by search, and the screen
 * opened again shows them.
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
    // Two captions of each direction, each pair one record with its captions a space apart.
    say(captions, false, "good morning everyone");
    say(captions, false, "the weather is nice");
    say(captions, true, "thanks, see you at noon");
    say(captions, true, "my sister comes on friday");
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
    List<String> saved =
        List.of("good morning everyone the weather is nice", "thanks, see you at noon my sister comes on friday");
    assertEquals(saved, rows);

    // A new start of the screen reads the saved rows into its caption list.
    MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
    for (int i = 0; i < 100 && shown(again).size() < 2; i++) {
      idle();
      Thread.sleep(20);
    }
    assertEquals(saved, shown(again));

    // Search finds words across the captions' boundary.
    SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
    for (String query : List.of("everyone the weather", "noon my sister")) {
      search.searchView.setQuery(query, false);
      for (int i = 0; i < 100 && !found(search, query); i++) {
        idle();
        Thread.sleep(20);
      }
      assertTrue(query, found(search, query));
    }
  }

  /** Whether the search shows one result, the transcript holding the query. */
  private static boolean found(SearchActivity search, String query) {
    List<?> items = search.resultsAdapter.items;
    return items.size() == 1 && ((Transcript) items.get(0)).transcript.contains(query);
  }

  private static void say(AudioTranscriptionController captions, boolean direction, String text) {
    captions
        .getDirectionListener(direction)
        .onTranscriptionUpdate(
            ImmutableList.of(new TextResult(text)), TranscriptUpdateType.TRANSCRIPT_FINALIZED);
    idle();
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
