package unnamed;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Context-available listener of the Hilt activity base InjectableActivity2 (kind 10): once the activity has
 * a context it runs Hilt's inject step a single time, which builds the activity's component. The
 * activity has no injected members, so nothing more is set.
 */
public final class ContextAvailableDispatch implements OnContextAvailableListener {
  private final Object owner;
  private final int kind;

  public ContextAvailableDispatch(Object owner, int kind, Object unused) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (kind != 10) {
      throw new IllegalStateException("unknown listener kind " + kind);
    }
    InjectableActivity2 activity = (InjectableActivity2) owner;
    if (!activity.injected) {
      activity.injected = true;
      activity.generatedComponent();
    }
  }
}
