// Stand-in for the app-health ("AppDoctor") library's runner settings: the executor treatments
// run on when their task names none.
package unnamed;

import java.util.concurrent.Executor;

public final class TreatmentSettings {
  public final Executor executor;

  public TreatmentSettings(Executor executor) {
    this.executor = executor;
  }
}
