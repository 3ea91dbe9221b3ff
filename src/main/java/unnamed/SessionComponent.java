/*
 * Activity-retained component that owns one retained lifecycle object and returns it for its whole
 * lifetime. It also builds activity-level component builders and fresh factory options on demand,
 * passing itself and the application component down.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.internal.GeneratedComponent;

public final class SessionComponent implements ActivityRetainedComponent, ScopeHandleSource, RecorderComponentSource, WidgetComponentSource, GeneratedComponent {
  private final SessionComponent dcgInstance;

  private final AppComponent2 appComponent;

  /**
   * Assigned once in the constructor and DoubleCheck-wrapped, so getAudioSource always returns the
   * lifecycle object created on its first call.
   */
  Provider audioSource;

  public SessionComponent(AppComponent2 appComponent) {
    dcgInstance = this;
    this.appComponent = appComponent;
    audioSource = DoubleCheck.provider(ActivityRetainedComponentManager_Lifecycle_Factory.create());
  }

  @Override
  public final ActivityRetainedLifecycle getAudioSource() {
    return (ActivityRetainedLifecycle) audioSource.get();
  }

  @Override
  public final ActivityComponents createRecorderComponent() {
    // Passes both this component and the application component so that the activity builder can
    // reach either level.
    return new ActivityComponents(appComponent, dcgInstance);
  }

  @Override
  public final FactoryOptions createWidgetComponent() {
    // A new FactoryOptions on every call; nothing is cached.
    return new FactoryOptions();
  }
}
