package unnamed;

public final class ScopedBinding implements gqg, gql, gqr, grc {
  private final AppComponent parent;
  private final ScopedBinding self;
  private grk holder;

  /**
   * Always throws; use the AppComponent constructor.
   */
  public ScopedBinding() {
    throw null;
  }

  public ScopedBinding(AppComponent parent) {
    this.self = this;
    this.parent = parent;
    this.holder = grh.c(gqn.a);
  }

  @Override
  public gqf a() {
    return (gqf) holder.a();
  }

  @Override
  public void b() {
  }

  /**
   * Each call returns a new builder tied to this binding.
   */
  @Override
  public ScopedComponentBuilder c() {
    return
    new ScopedComponentBuilder(parent, self);
}

}
