/*
 * Dagger factory that builds a new ConfigUri on each get. The client-manager provider must be a
 * ClientManagerFactory, or the cast throws ClassCastException. It is asked for a fresh
 * ClientManager, and the other two providers are passed on without being called, so ConfigUri
 * decides when to resolve them.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CompositeProvider implements Factory {
    private final Provider clientManagerProvider;
    private final Provider firstProvider;
    private final Provider secondProvider;

    public CompositeProvider(Provider clientManagerProvider, Provider firstProvider, Provider secondProvider) {
        this.clientManagerProvider = clientManagerProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final ConfigUri get() {
        ClientManager clientManager = ((ClientManagerFactory) clientManagerProvider).get();
        Provider first = this.firstProvider;

        return new ConfigUri(clientManager, first, secondProvider);
    }
}
