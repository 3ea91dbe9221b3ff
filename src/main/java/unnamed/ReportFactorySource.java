package unnamed;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The activity component's view-model factory factory. Hilt's DefaultViewModelFactories asks for
 * it as getHiltInternalFactoryFactory().
 */
public interface ReportFactorySource extends DefaultViewModelFactories.ActivityEntryPoint {

  DefaultViewModelFactories.InternalFactoryFactory createReportComponent();

  @Override
  default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return createReportComponent();
  }
}
