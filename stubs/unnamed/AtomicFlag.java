// Stand-in for kotlinx.atomicfu's AtomicBoolean (with its trace): get() reads it, setOnce() turns
// it from false to true and says whether this call did.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicFlag {
  private final AtomicBoolean value;
  private final ConfigKey trace;

  public AtomicFlag(boolean initial, ConfigKey trace) {
    this.value = new AtomicBoolean(initial);
    this.trace = trace;
  }

  public boolean get() {
    return value.get();
  }

  public boolean setOnce() {
    return value.compareAndSet(false, true);
  }
}
