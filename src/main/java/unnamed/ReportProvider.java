package unnamed;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The fragment component's view-model factory factory (the activity's). Hilt's
 * DefaultViewModelFactories asks for it as getHiltInternalFactoryFactory().
 */
public interface ReportProvider extends DefaultViewModelFactories.FragmentEntryPoint {

  DefaultViewModelFactories.InternalFactoryFactory getReport();

  @Override
  default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return getReport();
  }
}
