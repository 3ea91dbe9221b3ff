package unnamed;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * The activity-retained component's builder of activity components. Hilt's
 * ActivityComponentManager asks for it as activityComponentBuilder().
 */
public interface RecorderComponentSource extends ActivityComponentManager.ActivityComponentBuilderEntryPoint {

  ActivityComponents createRecorderComponent();

  @Override
  default ActivityComponentBuilder activityComponentBuilder() {
    return createRecorderComponent();
  }
}
