package unnamed;

public final class ActivityComponents {

  public final SessionComponent lifecycleSource;
  public final AppComponent2 repository;
  public ActivitySessionComponent sessionComponent;
  public ServiceComponent serviceComponent;

  public ActivityComponents(AppComponent2 repository, SessionComponent lifecycleSource) {
    this.repository = repository;
    this.lifecycleSource = lifecycleSource;
  }
}
