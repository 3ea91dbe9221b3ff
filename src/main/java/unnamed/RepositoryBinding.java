package unnamed;

public final class RepositoryBinding implements gqb, grc {
  public final AppComponent owner;
  private final ProviderBinding repository;

  public RepositoryBinding() {
    throw null;
  }

  public RepositoryBinding(AppComponent owner, ProviderBinding repository) {
    this.owner = owner;
    this.repository = repository;
  }

  /**
   * Delegates to the ProviderBinding, which builds a new ike on every call.
   */
  @Override
  public ike a() {
    return repository.b();
  }
}
