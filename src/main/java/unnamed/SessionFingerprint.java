package unnamed;

import java.util.UUID;

/** A random id for the current app session; reset starts a new one. */
public final class SessionFingerprint {
  private volatile String id = UUID.randomUUID().toString();

  public String getId() {
    return id;
  }

  public void reset() {
    id = UUID.randomUUID().toString();
  }
}
