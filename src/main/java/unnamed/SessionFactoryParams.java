package unnamed;

import android.content.Context;

/**
 * Parameters of a local or fallback speech-session factory, filled in field by field by the audio
 * engine before the factory is built (kind 0).
 */
public final class SessionFactoryParams {
    private final int kind;
    public Context context;
    public AsrSettings asrSettings;

    public SessionFactoryParams(int kind) {
        this.kind = kind;
    }
}
