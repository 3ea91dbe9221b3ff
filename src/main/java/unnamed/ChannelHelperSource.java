package unnamed;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

/**
 * The application component's builder of activity-retained components. Hilt's
 * ActivityRetainedComponentManager asks for it as retainedComponentBuilder().
 */
public interface ChannelHelperSource
    extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

  RetainedComponentBuilder createChannelHelper();

  @Override
  default ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return createChannelHelper();
  }
}
