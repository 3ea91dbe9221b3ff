package unnamed;

import android.app.Service;

public final class ServiceHolder {
  public final AppComponent2 repository;
  public Service service;

  public ServiceHolder(AppComponent2 repository) {
    this.repository = repository;
  }
}
