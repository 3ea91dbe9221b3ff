package unnamed;

import android.app.Application;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Creates the application component (AppComponent2) for the application's component manager, the
 * first time something asks for it.
 */
public final class AppComponentSupplier implements ComponentSupplier {
  private final Application application;

  public AppComponentSupplier(Application application) {
    this.application = application;
  }

  @Override
  public Object get() {
    return new AppComponent2(new ApplicationContextModule(application));
  }
}
