/*
 * Takes the app, session and activity components when constructed and a fragment through
 * fragment(), then build() returns a ReportComponent made from the app and activity components;
 * fragment() must be called before build().
 */
package unnamed;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/** Builds a fragment's component (ReportComponent) under an activity component. */
public final class ScreenComponentBuilder implements FragmentComponentBuilder {
  private final AppComponent2 appComponent;
  private final SessionComponent sessionComponent;
  private final MainComponent activityComponent;
  private Fragment fragment;

  public ScreenComponentBuilder(
      AppComponent2 appComponent, SessionComponent sessionComponent, MainComponent activityComponent) {
    this.appComponent = appComponent;
    this.sessionComponent = sessionComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public FragmentComponentBuilder fragment(Fragment fragment) {
    // A null fragment fails here at once through checkNotNull, not later in build().
    this.fragment = Preconditions.checkNotNull(fragment);
    return this;
  }

  @Override
  public FragmentComponent build() {
    // Throws IllegalStateException when fragment() was never called.
    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
    return new ReportComponent(appComponent, activityComponent);
  }
}
