package unnamed;

/**
 * Shared by the engine's session factories: the network stability checker that says whether the
 * cloud recognizer can be used.
 */
public final class SessionMonitor {
  public final NetworkStabilityChecker checker;

  public SessionMonitor(NetworkStabilityChecker checker) {
    this.checker = checker;
  }

  public final boolean isNetworkStable() {
    return this.checker.isStable();
  }
}
