package unnamed;

import androidx.lifecycle.ViewModel;

/** BiasWordListFragment's name for ServiceLocator's view-model lookup. */
public final class ServiceRegistry {

  private ServiceRegistry() {}

  public static <T extends ViewModel> T get(Class<T> viewModelClass) {
    return ServiceLocator.get(viewModelClass);
  }
}
