package unnamed;

import android.content.Context;

public final class ClientManagerFactory implements iry {

    private final isa contextProvider;

    public ClientManagerFactory(isa contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final ClientManager a() {
        // contextProvider must yield a Context; each call builds a new ClientManager.
        Context context = (Context) contextProvider.a();
        return new ClientManager(context);
    }
}
