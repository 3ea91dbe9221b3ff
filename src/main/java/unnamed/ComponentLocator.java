package unnamed;

import androidx.lifecycle.ViewModel;

/** RecordingListAdapter's name for ServiceLocator's view-model lookup. */
public final class ComponentLocator {

  private ComponentLocator() {}

  public static <T extends ViewModel> T get(Class<T> viewModelClass) {
    return ServiceLocator.get(viewModelClass);
  }
}
