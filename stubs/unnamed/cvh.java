// Stand-in for the Phenotype flags client's process context (not served): the application context
// (c), the flag-stability rules (e), the client that talks to the Phenotype service (e()) and the
// executor the client's work runs on (b()).
package unnamed;

import android.content.Context;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.Executors;

public final class cvh {
  /** Which stabilities the flags of a store have. */
  public static final class Stability {
    /** A store read at most once per process keeps its flags stable for the process. */
    public StabilitySet b(boolean readOncePerProcess) {
      return new StabilitySet(
          readOncePerProcess ? EnumSet.of(fqk.PROCESS_STABLE) : EnumSet.noneOf(fqk.class));
    }
  }

  /** A set of stabilities. */
  public static final class StabilitySet {
    private final Set<fqk> values;

    StabilitySet(Set<fqk> values) {
      this.values = values;
    }

    public boolean a(fqk value) {
      return values.contains(value);
    }
  }

  public final Context c;
  public final Stability e = new Stability();
  private final coj client;
  private ListeningExecutorService executor;

  public cvh(Context context, coj client) {
    this.c = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    this.client = client;
  }

  public coj e() {
    return client;
  }

  public synchronized ListeningExecutorService b() {
    if (executor == null) {
      executor = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
    }
    return executor;
  }
}
