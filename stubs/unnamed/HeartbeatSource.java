// Stand-in for firebase-common's heartbeat controller as the heartbeat tasks use it (they lock on
// it): where heartbeats are stored and where the user agent comes from.
package unnamed;

import javax.inject.Provider;

public final class HeartbeatSource {
  public final Provider<HeartbeatStorage> store;
  public final Provider<UserAgentPublisher> userAgentProvider;

  public HeartbeatSource(
      Provider<HeartbeatStorage> store, Provider<UserAgentPublisher> userAgentProvider) {
    this.store = store;
    this.userAgentProvider = userAgentProvider;
  }
}
