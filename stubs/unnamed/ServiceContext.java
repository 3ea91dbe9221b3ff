package unnamed;

/**
 * Stand-in for the Play Services measurement component base (merged into PreferenceUpdateTask's
 * logging branch): a component bound to the host that owns process state and the persisted config.
 */
public abstract class ServiceContext {
  public final ServiceHost host;

  protected ServiceContext(ServiceHost host) {
    this.host = host;
  }

  public ServiceHost getServiceState() {
    return host;
  }

  /** Makes sure the host is set up before the component uses it. */
  public void initialize() {
    host.initialize();
  }
}
