package unnamed;

/** Makes the configs of startup recognition sessions. */
public final class SessionConfigs {
  private SessionConfigs() {}

  public static SessionConfigBuilder builder() {
    return new SessionConfigBuilder();
  }
}
