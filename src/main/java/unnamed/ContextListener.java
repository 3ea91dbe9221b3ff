package unnamed;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.offline.OfflineSettingsActivity;

/**
 * Context-available listener of the Hilt activity bases HiltActivityA (kind 5), HiltActivityB
 * (kind 6) and HiltFragmentBase (kind 7): once the activity has a context it runs Hilt's inject
 * step a single time, which builds the activity's component and, for OfflineSettingsActivity, has it
 * inject the activity's members (the others have none).
 */
public final class ContextListener implements OnContextAvailableListener {
  private final Object owner;
  private final int kind;

  public ContextListener(Object owner, int kind, Object unused) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public final void onContextAvailable(Context context) {
    switch (kind) {
      case 5: {
        HiltActivityA activity = (HiltActivityA) owner;
        if (!activity.injected) {
          activity.injected = true;
          Object component = activity.generatedComponent();
          // Of the activities on this base only the offline settings screen has injected members.
          if (activity instanceof OfflineSettingsActivity) {
            ((OfflineSettingsActivityInjector) component)
                .injectOfflineSettingsActivity((OfflineSettingsActivity) activity);
          }
        }
        return;
      }
      case 6: {
        HiltActivityB activity = (HiltActivityB) owner;
        if (!activity.injected) {
          activity.injected = true;
          activity.generatedComponent();
        }
        return;
      }
      case 7: {
        HiltFragmentBase activity = (HiltFragmentBase) owner;
        if (!activity.injected) {
          activity.injected = true;
          activity.generatedComponent();
        }
        return;
      }
      default:
        throw new IllegalStateException("unknown listener kind " + kind);
    }
  }
}
