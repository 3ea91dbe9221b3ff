/*
 * Component that holds one lazily created, memoized ScopeHandle from BindingHandleFactory and
 * returns that same handle on every call.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

public final class BindingProvider implements BindingSource, BindingScope, ComponentMarker {
  final Provider sourceProvider = DoubleCheck.provider(BindingHandleFactory.INSTANCE);

  @Override
  public final ScopeHandle getInputSource() {
    return (ScopeHandle) sourceProvider.get();
  }
}
