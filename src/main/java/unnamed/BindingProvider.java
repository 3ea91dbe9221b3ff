package unnamed;

public final class BindingProvider implements BindingSource, BindingScope, ComponentMarker {
  /**
   * Created with each BindingProvider, so separate instances never share this provider.
   */
  final Provider2 sourceProvider = ProviderUtils.scoped(BindingHandleFactory.INSTANCE);

  @Override
  public final ScopeHandle getInputSource() {
    return (ScopeHandle) sourceProvider.get();
  }
}
