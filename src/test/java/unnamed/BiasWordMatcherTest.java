package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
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
    assertEquals("DOG", m.group(2));
    m.reset("concatenate");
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

    assertNull(matcher.keywordMatcher);
  }

  @Test
  public void findMatchEnd_findsLiteralWordsOnlyFromTheStart() {
    BiasWordEntry literal = new BiasWordEntry("C++", 2);
    assertEquals(10, matcher.findMatchEnd(0, "I like C++ a lot", literal));
    assertEquals("C++", matcher.lastMatchedWord);
    assertEquals(-1, matcher.findMatchEnd(10, "I like C++ a lot", literal));
    assertEquals(-1, matcher.findMatchEnd(0, "a cat", new BiasWordEntry("cat", 1)));
  }

  @Test
  public void dispatchMatches_logsACustomWordHitAsType2() throws Exception {
    matcher.biasWords.add(new BiasWordEntry("cat", 1));
    matcher.customWords.add(new BiasWordEntry("dog", 2));
    matcher.lastMatchedWord = "dog";

    TranscriptRepository repository = TranscriptRepository.getInstance();
    repository.database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM bias_word_log");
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
    assertEquals(List.of("dog:2"), logged);
  }
}
