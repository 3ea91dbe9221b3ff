/*
 * Service-level component that carries only a reference to the application component and has no
 * bindings of its own.
 */
package unnamed;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ScopeHolder implements ServiceComponent, GeneratedComponent {
  public final AppComponent2 appComponent;

  public ScopeHolder(AppComponent2 appComponent) {
    this.appComponent = appComponent;
  }
}
