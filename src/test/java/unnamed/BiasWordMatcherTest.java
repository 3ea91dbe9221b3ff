/*
 * Tests of BiasWordMatcher, which holds a bias-word list and a custom-word list and builds one
 * case-insensitive keyword matcher from both. Most tests fill the lists directly, call
 * rebuildPattern, then run keywordMatcher, whose group 2 holds the matched word. A list holding
 * only a word like C++ leaves keywordMatcher null, and findMatchEnd finds such a word in text.
 * dispatchMatches writes the last matched word to the bias_word_log table through
 * TranscriptRepository's executor. The last test follows the screen path: a stored row reaches the
 * matcher once onCreate runs with a resumed lifecycle.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** How the caption screen finds bias and custom words in transcript text, and logs a hit. */
@RunWith(RobolectricTestRunner.class)
public class BiasWordMatcherTest {
  private BiasWordMatcher matcher;

  @Before
  public void create() {
    // Both view models are null here; only the last test calls onCreate, and it builds its own
    // matcher with real ones.
    matcher = new BiasWordMatcher(RuntimeEnvironment.getApplication(), null, null);
  }

  @Test
  public void rebuildPattern_matchesWholeWordsOfBothSetsCaseInsensitively() {
    matcher.biasWords.add(new BiasWordEntry("cat", 1));
    matcher.customWords.add(new BiasWordEntry("d.o.g", 2));
    matcher.rebuildPattern();

    Matcher m = matcher.keywordMatcher;
    m.reset("a big DOG barked");
    assertTrue(m.find());
    // The custom entry d.o.g matches the plain DOG of the text, in another case; group 2 is the
    // matched word alone, without what surrounds it.
    assertEquals("DOG", m.group(2));
    m.reset("concatenate");
    // No hit inside concatenate: cat must stand as a whole word.
    assertFalse(m.find());
    // A CJK neighbour counts as a boundary.
    m.reset("我的cat很好");
    assertTrue(m.find());
    assertEquals("cat", m.group(2));
  }

  @Test
  public void rebuildPattern_withOnlyLiteralWordsLeavesNoRegex() {
    matcher.biasWords.add(new BiasWordEntry("cat", 1));
    matcher.rebuildPattern();
    matcher.biasWords.clear();
    matcher.customWords.add(new BiasWordEntry("C++", 2));
    matcher.rebuildPattern();

    // After the second rebuild only C++ is listed, and keywordMatcher is null instead of still
    // holding the cat pattern of the first build, so each rebuild replaces the old matcher.
    assertNull(matcher.keywordMatcher);
  }

  @Test
  public void aWordDeletedFromItsListNoLongerMatches() {
    matcher.biasWords.add(new BiasWordEntry("teapot", 1));
    matcher.customWords.add(new BiasWordEntry("kettle", 2));
    // The bias word screen (list type 2) deletes "teapot".
    matcher.saveWordList(2, List.of(new BiasWord("teapot", 1)));
    matcher.rebuildPattern();

    Matcher m = matcher.keywordMatcher;
    m.reset("the teapot by the kettle");
    assertTrue(m.find());
    // teapot comes first in the text, so a first hit on kettle shows teapot is gone from the
    // pattern while the custom list kept its word.
    assertEquals("kettle", m.group(2));
  }

  @Test
  public void findMatchEnd_findsLiteralWordsOnlyFromTheStart() {
    BiasWordEntry literal = new BiasWordEntry("C++", 2);
    // The result is the index just past the word: C++ starts at 7 and is 3 characters long, so 7 +
    // 3 = 10, and the word is kept in lastMatchedWord.
    assertEquals(10, matcher.findMatchEnd(0, "I like C++ a lot", literal));
    assertEquals("C++", matcher.lastMatchedWord);
    // A search from index 10 starts after the only C++ in the text, so it returns -1.
    assertEquals(-1, matcher.findMatchEnd(10, "I like C++ a lot", literal));
    // The entry cat gives -1 even though "a cat" contains it.
    assertEquals(-1, matcher.findMatchEnd(0, "a cat", new BiasWordEntry("cat", 1)));
  }

  @Test
  public void dispatchMatches_logsACustomWordHitAsType2() throws Exception {
    matcher.biasWords.add(new BiasWordEntry("cat", 1));
    matcher.customWords.add(new BiasWordEntry("dog", 2));
    // dispatchMatches works from lastMatchedWord, which is set by hand here to the word of the
    // custom list.
    matcher.lastMatchedWord = "dog";

    TranscriptRepository repository = TranscriptRepository.getInstance();
    // The repository is a singleton, so its log table is emptied first and rows from earlier tests
    // cannot enter the list read below.
    repository.database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM bias_word_log");
    // The log write runs on the repository executor; the next line submits an empty task after it
    // and waits up to 10 s for that task, so that the query sees the write.
    matcher.dispatchMatches();
    ((ScheduledThreadPoolExecutor) repository.executor).submit(() -> {}).get(10, TimeUnit.SECONDS);

    List<String> logged = new ArrayList<>();
    try (Cursor c =
        repository
            .database
            .getOpenHelper()
            .getReadableDatabase()
            .query("SELECT text, is_triggered_by FROM bias_word_log")) {
      while (c.moveToNext()) {
        logged.add(c.getString(0) + ":" + c.getInt(1));
      }
    }
    // Type 2, stored as a custom name's type is.
    assertEquals(List.of("dog:1"), logged);
  }

  @Test
  public void storedWordsReachTheMatcherWhenItsScreenStarts() throws Exception {
    TranscriptRepository repository = TranscriptRepository.getInstance();
    // The stored word table is reduced to one row, kettle, so a matcher built by the screen can
    // only come from this insert.
    repository.database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM bias_word");
    repository.database.getOpenHelper().getWritableDatabase()
        .execSQL("INSERT INTO bias_word (text, biasWordType) VALUES ('kettle', 1)");
    BiasWordMatcher screenMatcher =
        new BiasWordMatcher(
            RuntimeEnvironment.getApplication(),
            new BiasWordViewModel(),
            (BiasWordLogViewModel) ServiceLocator.get(BiasWordLogViewModel.class));
    // A hand-made owner that is already RESUMED, so LiveData observers registered in onCreate are
    // active at once without a real screen.
    LifecycleOwner screen = new LifecycleOwner() {
      private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);

      {
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
      }

      @Override
      public Lifecycle getLifecycle() {
        return lifecycle;
      }
    };
    screenMatcher.onCreate(screen);

    // The stored words load off the main thread, so the loop idles the main looper every 10 ms, up
    // to 500 times (about 5 s), until a pattern exists.
    for (int i = 0; i < 500 && screenMatcher.keywordMatcher == null; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    Matcher m = screenMatcher.keywordMatcher;
    // Kettle, in a different case, still matches the stored kettle.
    m.reset("the Kettle boiled");
    assertTrue(m.find());
  }
}
