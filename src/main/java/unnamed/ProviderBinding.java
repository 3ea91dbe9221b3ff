/*
 * Hilt activity-level entry point that builds fragment component builders tied to the same
 * AppComponent and to itself, and supplies the internal view-model factory factory.
 */
package unnamed;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public final class ProviderBinding implements FragmentComponentManager.FragmentComponentBuilderEntryPoint, DefaultViewModelFactories.ActivityEntryPoint, GeneratedComponent {
  public final AppComponent owner;
  private final ProviderBinding self;

  public ProviderBinding() {
    throw null;
  }

  public ProviderBinding(AppComponent owner) {
    this.self = this; this.owner = owner;}

  @Override
  public FragmentComponents fragmentComponentBuilder() {
    // Each call returns a new FragmentComponents that carries this binding's owner and the binding
    // itself.
    return new FragmentComponents(owner, self);
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Builds a new factory instance on every call rather than keeping one.
    return
    new ike(evg.a, new ViewModelBuilder((short[]) null));
}
}
