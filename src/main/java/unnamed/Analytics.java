package unnamed;

/**
 * What the sound timeline reports about how it was opened: the launch source, the launch type
 * code and the entry point (DefaultEntryPoint or a NamedEntryPoint). One instance serves the app.
 */
public final class Analytics {
  private static final Analytics INSTANCE = new Analytics();

  public volatile LaunchSource launchSource;
  public volatile int launchType;
  public volatile Object entryPoint = DefaultEntryPoint.INSTANCE;

  private Analytics() {}

  public static Analytics get() {
    return INSTANCE;
  }

  public void setLaunchSource(LaunchSource source) {
    this.launchSource = source;
  }

  public void setLaunchType(int type) {
    this.launchType = type;
  }

  public void setEntryPoint(Object entryPoint) {
    this.entryPoint = entryPoint;
  }
}
