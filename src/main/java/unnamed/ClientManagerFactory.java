/*
 * Dagger factory that builds a new ClientManager, on every get call, from the Context its provider
 * supplies.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClientManagerFactory implements Factory {

    private final Provider contextProvider;

    public ClientManagerFactory(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final ClientManager get() {
        Context context = (Context) contextProvider.get();
        return new ClientManager(context);
    }
}
