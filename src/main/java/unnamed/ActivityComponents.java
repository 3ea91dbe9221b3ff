/*
 * Hilt builder for the activity component. It is created with the application and retained
 * components and takes the activity through activity(). build() checks that an activity was given,
 * then creates the child component from the two parents.
 */
package unnamed;

import android.app.Activity;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

public final class ActivityComponents implements ActivityComponentBuilder {

  public final SessionComponent lifecycleSource;
  public final AppComponent2 repository;
  public Activity sessionComponent;
  public ServiceComponent serviceComponent;

  public ActivityComponents(AppComponent2 repository, SessionComponent lifecycleSource) {
    this.repository = repository;
    this.lifecycleSource = lifecycleSource;
  }

  @Override
  public ActivityComponents activity(Activity activity) {
    // Null is rejected here, so build() fails only when activity() was never called.
    this.sessionComponent = Preconditions.checkNotNull(activity);
    return this;
  }

  /** Builds the activity's component (MainComponent) under the retained one. */
  @Override
  public ActivityComponent build() {
    Preconditions.checkBuilderRequirement(sessionComponent, Activity.class);
    return new MainComponent(repository, lifecycleSource);
  }
}
