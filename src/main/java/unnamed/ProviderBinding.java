package unnamed;

public final class ProviderBinding implements gqa, gqp, grc {
  public final AppComponent owner;
  private final ProviderBinding self;

  /**
   * Always throws; only the constructor taking an AppComponent gives a usable binding.
   */
  public ProviderBinding() {
    throw null;
  }

  public ProviderBinding(AppComponent owner) {
    this.self = this; this.owner = owner;}

  @Override
  public FragmentComponents a() {
    return new FragmentComponents(owner, self);
  }

  @Override
  public ike b() {
    return
    new ike(evg.a, new ViewModelBuilder((short[]) null));
}
}
