/*
 * Activity-retained Hilt component that owns one lazily created ActivityRetainedLifecycle and
 * builds activity component builders bound to its parent AppComponent and to itself.
 */
package unnamed;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;

public final class ScopedBinding implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
  private final AppComponent parent;
  private final ScopedBinding self;
  private Provider holder;

  public ScopedBinding() {
    throw null;
  }

  public ScopedBinding(AppComponent parent) {
    this.self = this;
    this.parent = parent;
    // DoubleCheck makes the lifecycle a per-instance singleton: it is created on the first
    // getActivityRetainedLifecycle call and returned again on every later call.
    this.holder = DoubleCheck.provider(ActivityRetainedComponentManager_Lifecycle_Factory.create());
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) holder.get();
  }

  public void b() {
  }

  @Override
  public ScopedComponentBuilder activityComponentBuilder() {
    // Each call returns a fresh ScopedComponentBuilder that carries the parent AppComponent and
    // this binding.
    return
    new ScopedComponentBuilder(parent, self);
}

}
