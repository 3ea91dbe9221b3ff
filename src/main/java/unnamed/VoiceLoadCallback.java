package unnamed;

import com.google.common.util.concurrent.FutureCallback;

/**
 * PreferenceChangeHandler's callback for loaded TTS voices (kind 1): once the voice model's check
 * ends, the voice screen lists its voices, the downloaded ones too when the model is there.
 */
public final class VoiceLoadCallback implements FutureCallback {
    private final int kind;
    public final Object owner;

    public VoiceLoadCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 1:
                ((VoiceSettingsFragment) owner).populateVoices(Boolean.TRUE.equals(result));
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        // A failed check lists the voices as without the model; a cancelled one shows nothing.
        if (kind == 1 && !(t instanceof java.util.concurrent.CancellationException)) {
            ((VoiceSettingsFragment) owner).populateVoices(false);
        }
    }
}
