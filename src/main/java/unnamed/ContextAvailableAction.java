package unnamed;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Context-available listener of the Hilt activity base HiltComponentActivity (kind 3): once the activity has
 * a context it runs Hilt's inject step a single time, which builds the activity's component. The
 * activity has no injected members, so nothing more is set.
 */
public final class ContextAvailableAction implements OnContextAvailableListener {
  private final Object owner;
  private final int kind;

  public ContextAvailableAction(Object owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (kind != 3) {
      throw new IllegalStateException("unknown listener kind " + kind);
    }
    HiltComponentActivity activity = (HiltComponentActivity) owner;
    if (!activity.injected) {
      activity.injected = true;
      activity.generatedComponent();
    }
  }
}
