package unnamed;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

/**
 * The activity-retained component's lifecycle. Hilt's ActivityRetainedComponentManager asks for it
 * as getActivityRetainedLifecycle() when the retained scope is cleared.
 */
public interface ScopeHandleSource
    extends HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

  ActivityRetainedLifecycle getAudioSource();

  @Override
  default ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return getAudioSource();
  }
}
