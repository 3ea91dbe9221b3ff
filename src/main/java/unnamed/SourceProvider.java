package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SourceProvider implements Factory {
    private final Provider source;

    public SourceProvider(Provider source) {
        this.source = source;
    }

    @Override
    public final ClientManager get() {
        // source must be a SessionHolder; each call builds a new ClientManager.
        SessionHolder sessionHolder = (SessionHolder) source;
        return new ClientManager(sessionHolder.a(), null);
    }
}
