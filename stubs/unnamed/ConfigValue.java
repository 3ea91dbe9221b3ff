// Stand-in for kotlinx.atomicfu's AtomicInt (with its trace) as the named thread factory uses it:
// a counter from an initial value; next() advances it and returns the new count, so a counter
// made with 0 numbers its first thread 1.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class ConfigValue {
  private final AtomicInteger value;
  private final ConfigKey trace;

  public ConfigValue(int initial, ConfigKey trace) {
    this.value = new AtomicInteger(initial);
    this.trace = trace;
  }

  public int next() {
    return value.incrementAndGet();
  }
}
