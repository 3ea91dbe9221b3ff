/*
 * Fragment-level component that keeps its application and activity parents and answers view-model
 * factory requests through the activity component.
 */
package unnamed;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public final class ReportComponent implements FragmentComponent, ReportProvider, GeneratedComponent {
  public final AppComponent2 appComponent;

  private final MainComponent parent;

  public ReportComponent(AppComponent2 appComponent, MainComponent parent) {
    this.appComponent = appComponent;
    this.parent = parent;
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getReport() {
    // Delegates on each call, so every call yields a new factory rather than a cached one.
    return parent.createReportComponent();
  }
}
