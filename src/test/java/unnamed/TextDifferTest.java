package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import java.util.Objects;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** How a new recognition result is split into the part already shown and the new part. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextDifferTest {

  @Test
  public void wordAlignmentKeepsTheShownWordsAndReturnsOnlyTheNewOnes() {
    MergeResult result = TextDiffer.computeDiff("hello world how", "hello world how are you",
        true, (a, b) -> Objects.equals(a, b), "en-US", false);
    assertEquals("hello world how", result.overlappingText.toString());
    assertEquals("are you", result.newText.toString().trim());

    // Without match mode the scan stops at the first changed word, which comes from the new text.
    MergeResult revised = TextDiffer.computeDiff("hello word", "hello world again",
        false, (a, b) -> Objects.equals(a, b), "en-US", false);
    assertEquals("hello", revised.overlappingText.toString());
    assertEquals("world again", revised.newText.toString().trim());
  }

  @Test
  public void byWordDiffKeepsTheSharedPrefixAndAppendsTheRest() {
    MergeResult result = TextDiffer.computeDiff("the cat sat", "the cat sat on a hill",
        false, (a, b) -> Objects.equals(a, b), "en-US", true);
    assertEquals("the cat sat", result.overlappingText.toString());
    assertEquals(" on a hill", result.newText.toString());
  }

  @Test
  public void byWordDiffKeepsAFinalPunctuationWord() {
    // French sets a space before the question mark; the joined words leave it out.
    MergeResult result = TextDiffer.computeDiff("comment ça", "comment ça va ?",
        false, (a, b) -> Objects.equals(a, b), "fr-FR", true);
    assertEquals("comment ça", result.overlappingText.toString());
    assertEquals(" va?", result.newText.toString());
  }

  @Test
  public void nonSpacedLocaleMergesOnACommonRunOfAtLeastFourCharacters() {
    MergeResult merged = TextDiffer.computeDiff("abcdefg", "cdefxyz", false, null, "ja-JP", false);
    assertEquals("abcdef", merged.overlappingText.toString());
    assertEquals("xyz", merged.newText.toString());

    MergeResult unrelated = TextDiffer.computeDiff("abcxyz", "abcq", false, null, "ja-JP", false);
    assertEquals("", unrelated.overlappingText.toString());
    assertEquals("abcq", unrelated.newText.toString());
  }
}
