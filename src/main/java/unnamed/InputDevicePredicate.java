package unnamed;

import android.media.AudioDeviceInfo;
import com.google.common.base.Predicate;

/**
 * AudioRoutingManager's fallback when no input matches the preferred microphone (kind 2): the
 * built-in microphone.
 */
public final class InputDevicePredicate implements Predicate {
    private final int kind;

    public InputDevicePredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object device) {
        switch (kind) {
            case 2:
                return ((LottieHelper) device).getAudioDeviceType() == AudioDeviceInfo.TYPE_BUILTIN_MIC;
            default:
                return false;
        }
    }
}
