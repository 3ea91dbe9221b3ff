// Stands in for protobuf's Timestamps utility under the obfuscated name of the usage-metrics build:
// d() is the current time as a Timestamp (giv).
package unnamed;

public final class gjn {
  private gjn() {
  }

  public static giv d() {
    return ProtoTimestamp.ofMillis(giv.class, System.currentTimeMillis());
  }
}
