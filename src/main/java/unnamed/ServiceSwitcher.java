package unnamed;

/**
 * Chooses the speech service a hybrid recognizer talks to: the gRPC service, or the default
 * (on-device assistant) service. asrSettings are the settings last applied.
 */
public final class ServiceSwitcher {
  public AsrSettings asrSettings = AsrSettings.DEFAULT_INSTANCE;
  public boolean usingGrpc;

  public void useGrpc() {
    usingGrpc = true;
  }

  public void useDefault() {
    usingGrpc = false;
  }
}
