package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory of AppComponent2's StatusTracker binding (unscoped: each injection gets a new tracker)
 * over the application context.
 */
public final class TrackerFactory implements Factory {
  private final Provider context;

  public TrackerFactory(Provider context) {
    this.context = context;
  }

  @Override
  public final Object get() {
    return new StatusTracker((Context) context.get());
  }
}
