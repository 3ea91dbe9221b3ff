/*
 * Fragment-level Hilt entry point that keeps the AppComponent and its parent ProviderBinding, and
 * answers view-model factory requests by delegating to that parent, so fragments get a factory
 * built the same way as their activity's.
 */
package unnamed;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class RepositoryBinding implements DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
  public final AppComponent owner;
  private final ProviderBinding repository;

  public RepositoryBinding() {
    throw null;
  }

  public RepositoryBinding(AppComponent owner, ProviderBinding repository) {
    this.owner = owner;
    this.repository = repository;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return repository.getHiltInternalFactoryFactory();
  }
}
