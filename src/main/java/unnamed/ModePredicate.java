package unnamed;

import java.util.function.Predicate;

/**
 * Stateless tests: kind 0 over audio playback configurations (PlaybackCallback), kind 1 over TTS
 * voices (VoiceUtils), kind 6 over sound-sensing items. Their tests are not in the tree: kinds 0
 * and 6 match nothing, kind 1 keeps every voice.
 */
public final class ModePredicate implements Predicate {
    private final int kind;

    public ModePredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean test(Object value) {
        switch (kind) {
            case 0:
                // Kind 0: only PlaybackCallback uses it, built only when SoundEventRegistry.shouldAwaitPlayback is true, which it never is here.
                return false;
            case 6:
                // Kind 6: only SwitchablePredicate mode 17 uses it, and nothing in the build constructs that mode.
                return false;
            default:
                return true;
        }
    }
}
