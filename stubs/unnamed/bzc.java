// Stand-in for the Phenotype flags client's task that loads a store's flags from a snapshot taken
// earlier (b) instead of the service: the snapshot is the loaded flags.
package unnamed;

import java.util.concurrent.Callable;

public final class bzc implements Callable<Object> {
  public final Object a;
  public final cxu b;
  public final int kind;

  public bzc(Object store, cxu snapshot, int kind) {
    this.a = store;
    this.b = snapshot;
    this.kind = kind;
  }

  @Override
  public Object call() {
    return b;
  }
}
