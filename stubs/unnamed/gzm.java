package unnamed;

import java.time.Instant;

/** Stands in for an obfuscated time conversion holder: c turns epoch milliseconds into an Instant. */
public final class gzm {
  private gzm() {}

  public static Instant c(long epochMillis) {
    return Instant.ofEpochMilli(epochMillis);
  }
}
