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
                return false;
            case 6:
                return false;
            default:
                return true;
        }
    }
}
