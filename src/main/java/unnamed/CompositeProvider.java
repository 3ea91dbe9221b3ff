package unnamed;

public final class CompositeProvider implements iry {
    private final isa clientManagerProvider;
    private final isa firstProvider;
    private final isa secondProvider;

    public CompositeProvider(isa clientManagerProvider, isa firstProvider, isa secondProvider) {
        this.clientManagerProvider = clientManagerProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final ConfigUri a() {
        // clientManagerProvider must be a ClientManagerFactory; a new ClientManager is made on
        // each call.
        ClientManager clientManager = ((ClientManagerFactory) clientManagerProvider).a();
        isa first = this.firstProvider;

        // The other two providers are passed on unresolved.
        return new ConfigUri(clientManager, first, secondProvider);
    }
}
