package unnamed;

public final class SourceProvider implements iry {
    private final isa source;

    public SourceProvider(isa source) {
        this.source = source;
    }

    @Override
    public final ClientManager a() {
        // source must be a SessionHolder; each call builds a new ClientManager.
        SessionHolder sessionHolder = (SessionHolder) source;
        return new ClientManager(sessionHolder.a(), null);
    }
}
