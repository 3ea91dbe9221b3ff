/*
 * Hilt builder for the service component. service() stores a non-null service, and build() fails
 * unless one was given, then creates the component from the application component alone.
 */
package unnamed;

import android.app.Service;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

public final class ServiceHolder implements ServiceComponentBuilder {
  public final AppComponent2 repository;
  public Service service;

  public ServiceHolder(AppComponent2 repository) {
    this.repository = repository;
  }

  @Override
  public ServiceHolder service(Service service) {
    // Null is rejected here, so build() fails only when service() was never called.
    this.service = Preconditions.checkNotNull(service);
    return this;
  }

  /** Builds the service's component (ScopeHolder) under the application component. */
  @Override
  public ServiceComponent build() {
    Preconditions.checkBuilderRequirement(service, Service.class);
    return new ScopeHolder(repository);
  }
}
