package unnamed;

import com.google.common.util.concurrent.FutureCallback;

/**
 * PreferenceChangeHandler's callback for loaded TTS voices (kind 1). Its body is not in the tree.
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
            default:
                return;
        }
    }

    @Override
    public final void onFailure(Throwable t) {
    }
}
