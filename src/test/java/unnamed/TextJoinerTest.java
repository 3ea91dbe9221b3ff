/*
 * Checks TextJoiner.join on five pairs. Surrounding whitespace and line breaks are trimmed, and
 * one space goes between words. No space goes before a comma, but one goes before a hash. A blank
 * second piece adds nothing, and ja-JP pieces are joined with no space at all.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Joining caption pieces: spaces between words, none before punctuation or in non-spaced scripts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextJoinerTest {

  @Test
  public void joinSpacesWordsButNotPunctuationExceptHashAndNotInNonSpacedLocales() {
    assertEquals("hi there", TextJoiner.join(" hi ", "there\n", "en-US").toString());
    assertEquals("hi, you", TextJoiner.join("hi", ", you", "en-US").toString());
    assertEquals("hi #tag", TextJoiner.join("hi", "#tag", "en-US").toString());
    assertEquals("hi", TextJoiner.join("hi", "  ", "en-US").toString());
    assertEquals("日本語", TextJoiner.join("日本", "語", "ja-JP").toString());
  }}
