/*
 * Tests of the search screen against the repository's real Room database. saveTranscripts writes
 * transcripts through a TranscriptSession. Queries are typed into the search view, and the results
 * are checked in the list rows, in highlight spans, in the recent_search table and in the main
 * screen's search banner. Writes run on the repository's executor, so flushDatabase blocks on an
 * empty task queued behind them. Query results arrive as main-looper posts, so the tests poll with
 * waitFor. Each test that builds a SearchActivity destroys it at the end.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.search;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.TextView;
import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import unnamed.SearchBannerController;
import unnamed.SubtitleItem;
import unnamed.Transcript;
import unnamed.TranscriptRepository;
import unnamed.TranscriptSession;
import unnamed.TranscriptUpdateType;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

  @Test
  public void passesTheQueryToTheSearchBarAndShowsResults() {
    Intent intent =
        new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
            .putExtra("EXTRA_QUERY_TEXT", "hello");
    SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    // The EXTRA_QUERY_TEXT extra arrives as the search view's query, and the results list is
    // visible from the start.
    assertEquals("hello", activity.searchView.getQuery().toString());
    assertEquals(View.VISIBLE, activity.resultsList.getVisibility());
  }

  @Test
  public void aWordOfOneTranscriptShowsItsRowAndItsClickKeepsTheQuery() throws Exception {
    saveTranscripts("good morning everyone", "lunch is at noon");
    ActivityController<SearchActivity> screen = Robolectric.buildActivity(SearchActivity.class).setup();
    SearchActivity activity = screen.get();

    activity.searchView.setQuery("weather", false);
    // The condition never holds, so waitFor spends all 100 rounds (about two seconds) letting the
    // "weather" query finish before its empty result is checked.
    waitFor(() -> false);
    assertEquals(0, activity.resultsAdapter.getItemCount());

    // The stored text is lowercase "noon", so this match shows the search ignores letter case.
    activity.searchView.setQuery("Noon", false);
    waitFor(() -> activity.resultsList.getChildCount() == 1);
    View row = activity.resultsList.getChildAt(0);
    assertEquals("lunch is at noon", ((TextView) row.findViewById(2131427536)).getText().toString());

    // Clicking the row stores the query, so the database is flushed before the table is read.
    row.findViewById(2131428413).performClick();
    flushDatabase();
    // The query is stored as typed, capital N included, not as the matched text.
    assertEquals(List.of("Noon"), column("SELECT query_text FROM recent_search"));
    // Destroying the screen keeps it from lingering into later tests.
    screen.pause().stop().destroy();
  }

  @Test
  public void aCapitalizedQueryIsMarkedInItsResultRow() throws Exception {
    saveTranscripts("dinner is at eight");
    ActivityController<SearchActivity> screen = Robolectric.buildActivity(SearchActivity.class).setup();
    SearchActivity activity = screen.get();

    activity.searchView.setQuery("Dinner", false);
    waitFor(() -> activity.resultsList.getChildCount() == 1);
    Spanned text =
        (Spanned) ((TextView) activity.resultsList.getChildAt(0).findViewById(2131427536)).getText();
    BackgroundColorSpan[] marks = text.getSpans(0, text.length(), BackgroundColorSpan.class);
    assertEquals(1, marks.length);
    // The single span covers lowercase "dinner", so the mark follows the transcript's own text,
    // not the query's capitalization.
    assertEquals("dinner", text.subSequence(text.getSpanStart(marks[0]), text.getSpanEnd(marks[0])).toString());
    screen.pause().stop().destroy();
  }

  @Test
  public void aResultsClickOpensTheTranscriptScreenAtThatTranscript() throws Exception {
    saveTranscripts("see you at noon", "lunch is at noon, not later");
    // MainActivity is built first: its app bar produces the intent that opens search, and later it
    // receives the intent the result click sends back.
    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
    // The app bar's search button opens the search screen.
    main.get().recognitionBarController.appBarController.searchButton.performClick();
    // That captured intent builds the search screen, so search starts with whatever extras the app
    // bar put in it.
    Intent toSearch = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    ActivityController<SearchActivity> screen =
        Robolectric.buildActivity(SearchActivity.class, toSearch).setup();
    SearchActivity search = screen.get();
    search.searchView.setQuery("noon", false);
    waitFor(() -> search.resultsList.getChildCount() == 2);
    // Newest first: the second row is the older transcript.
    String clicked = ((Transcript) search.resultsAdapter.items.get(1)).uuid;
    search.resultsList.getChildAt(1).findViewById(2131428413).performClick();

    Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    // newIntent delivers the intent to the MainActivity already running, not to a new instance.
    main.newIntent(opened);
    SearchBannerController banner = main.get().searchBannerController;
    waitFor(() -> !banner.results.isEmpty());
    // The banner's current index must point at the clicked transcript, whose uuid is kept in the
    // result's id field.
    assertEquals(clicked, ((SubtitleItem) banner.results.get(banner.currentIndex.get())).id);
    // The hit is marked in its row of the text flow.
    Spanned row = (Spanned) banner.scrollLayout.controller.adapter.items
        .get((Integer) banner.resultsById.get(clicked)).text;
    BackgroundColorSpan mark = row.getSpans(0, row.length(), BackgroundColorSpan.class)[0];
    assertEquals("noon", row.subSequence(row.getSpanStart(mark), row.getSpanEnd(mark)).toString());
    screen.pause().stop().destroy();
  }

  /** Each text becomes a transcript of its own, saved the way captions are. */
  private static void saveTranscripts(String... texts) throws Exception {
    // Clearing the table keeps transcripts from earlier tests from adding matches. Each text is
    // finalized and flushed, there is a short pause, and then startSession(true) begins the next
    // transcript so that texts don't merge.
    TranscriptRepository.getInstance()
        .database
        .getOpenHelper()
        .getWritableDatabase()
        .execSQL("DELETE FROM transcripts");
    TranscriptSession session = new TranscriptSession(RuntimeEnvironment.getApplication());
    for (String text : texts) {
      session.onTranscriptEvent(new SpannedString(text), TranscriptUpdateType.TRANSCRIPT_FINALIZED);
      flushDatabase();
      Thread.sleep(5);
      session.startSession(true);
    }
  }

  private static void flushDatabase() throws Exception {
    ((ScheduledThreadPoolExecutor) TranscriptRepository.getInstance().executor)
        .submit(() -> {})
        .get(10, TimeUnit.SECONDS);
  }

  /**
   * Reads the first column of every row as a string, in the order the query returns them.
   */
  private static List<String> column(String sql) {
    List<String> values = new ArrayList<>();
    try (Cursor c =
        TranscriptRepository.getInstance().database.getOpenHelper().getReadableDatabase().query(sql)) {
      while (c.moveToNext()) {
        values.add(c.getString(0));
      }
    }
    return values;
  }

  /** Room's queries run off the main thread; their results land through main-looper posts. */
  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    // Each round idles before it sleeps. The extra idle after the loop runs posts that arrived in
    // the last sleep. There is no assert here; callers check the outcome themselves.
    for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    Shadows.shadowOf(Looper.getMainLooper()).idle();
  }
}
