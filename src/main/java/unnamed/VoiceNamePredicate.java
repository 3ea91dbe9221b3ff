/*
 * Tests whether the voice at a list index has exactly the given name. TtsSettingsFragment filters
 * an index range with it to find the saved voice's position.
 */
package unnamed;

import android.speech.tts.Voice;

import java.util.function.IntPredicate;
import com.google.common.collect.ImmutableList;

/** Predicate for comparing voice names. */
public final class VoiceNamePredicate implements IntPredicate {
  public final ImmutableList voices;
  public final String voiceName;

  public VoiceNamePredicate(ImmutableList voices, String voiceName) {
    this.voices = voices;
    this.voiceName = voiceName;
  }

  @Override
  public boolean test(int index) {
    return ((Voice) this.voices.get(index)).getName().equals(this.voiceName);
  }
}
