package unnamed;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.settings.ScribeSettingsActivity;

/**
 * Context-available listener of the Hilt activity base InjectableActivity2 (kind 10): once the activity has
 * a context it runs Hilt's inject step a single time: builds the activity's component and has it
 * inject the activity's members (InjectableActivity2 is the base of ScribeSettingsActivity only).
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
      ((SettingsActivityInjector) activity.generatedComponent())
          .injectScribeSettingsActivity((ScribeSettingsActivity) activity);
    }
  }
}
