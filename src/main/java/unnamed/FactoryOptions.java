package unnamed;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the view-model component (EmptyMapsModule). The app declares no Hilt view models, so the
 * component only serves the empty view-model map, and the handle is kept for nothing else.
 */
public final class FactoryOptions implements ViewModelComponentBuilder {
  private SavedStateHandle savedStateHandle;

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    this.savedStateHandle = Preconditions.checkNotNull(handle);
    return this;
  }

  @Override
  public ViewModelComponent build() {
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    return new EmptyMapsModule();
  }
}
