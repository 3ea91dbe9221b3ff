/*
 * Acts as a Hilt activity-retained component that hands out one ActivityRetainedLifecycle per
 * instance through getActivityRetainedLifecycle.
 */
package unnamed;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;

public final class ListenerBinding implements ActivityRetainedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
  private Provider holder;

  public ListenerBinding() {
    throw null;
  }

  public ListenerBinding(byte[] marker) {
    // DoubleCheck wraps the factory so the lifecycle is created lazily on the first get, and that
    // same object is returned on every later call, from any thread.
    this.holder = DoubleCheck.provider(ActivityRetainedComponentManager_Lifecycle_Factory.create());
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) holder.get();
  }
}
