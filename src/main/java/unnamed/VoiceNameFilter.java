/*
 * Tests a list index by whether the voice at that position has exactly the given name, which lets
 * index streams find a named voice. The combinators defer to IntPredicate's defaults.
 */
package unnamed;

import android.speech.tts.Voice;


import java.util.function.IntPredicate;

public final class VoiceNameFilter implements IntPredicate {
    public final String voiceName;
    public final java.util.List voices;

    public VoiceNameFilter(java.util.List voices, String voiceName) {
        this.voices = voices;
        this.voiceName = voiceName;
    }

    @Override // java.util.function.IntPredicate
    public final IntPredicate and(IntPredicate intPredicate) {
        return IntPredicate.super.and(intPredicate);
    }

    @Override // java.util.function.IntPredicate
    public final IntPredicate negate() {
        return IntPredicate.super.negate();
    }

    @Override // java.util.function.IntPredicate
    public final IntPredicate or(IntPredicate intPredicate) {
        return IntPredicate.super.or(intPredicate);
    }

    @Override // java.util.function.IntPredicate
    public final boolean test(int voiceIdx) {
        // An index outside the list throws from get. A null voiceName never matches, because
        // equals is called on the voice's own name.
        Voice voice = (Voice) this.voices.get(voiceIdx);
        boolean matches = voice.getName().equals(this.voiceName);
        return matches;
    }
}
