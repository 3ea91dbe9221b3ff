/*
 * Builds the activity-retained component by passing the application component to a new
 * SessionComponent; each build call returns a separate instance over the same application
 * component.
 */
package unnamed;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/** Builds the activity-retained component (SessionComponent) under the application component. */
public final class RetainedComponentBuilder implements ActivityRetainedComponentBuilder {
  private final AppComponent2 appComponent;

  public RetainedComponentBuilder(AppComponent2 appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public ActivityRetainedComponent build() {
    return new SessionComponent(appComponent);
  }
}
