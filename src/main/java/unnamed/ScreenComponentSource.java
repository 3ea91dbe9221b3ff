package unnamed;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * The activity component's builder of fragment components. Hilt's FragmentComponentManager asks
 * for it as fragmentComponentBuilder().
 */
public interface ScreenComponentSource extends FragmentComponentManager.FragmentComponentBuilderEntryPoint {

  ScreenComponentBuilder createSessionComponent();

  @Override
  default FragmentComponentBuilder fragmentComponentBuilder() {
    return createSessionComponent();
  }
}
