package unnamed;

/**
 * Holds only the app component and creates nothing itself.
 */
public final class ScopeHolder implements ComponentMarker {
  public final AppComponent2 appComponent;

  public ScopeHolder(AppComponent2 appComponent) {
    this.appComponent = appComponent;
  }
}
