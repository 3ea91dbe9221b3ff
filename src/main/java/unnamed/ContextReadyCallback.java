package unnamed;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.language.LanguagePreferenceActivity;

/**
 * Context-available listener of the Hilt activity base InjectableActivity (kind 8): once the activity has
 * a context it runs Hilt's inject step a single time: builds the activity's component and has it
 * inject the activity's members (InjectableActivity is the base of LanguagePreferenceActivity only).
 */
public final class ContextReadyCallback implements OnContextAvailableListener {
  private final Object owner;
  private final int kind;

  public ContextReadyCallback(Object owner, int kind, Object unused) {
    this.owner = owner;
    this.kind = kind;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (kind != 8) {
      throw new IllegalStateException("unknown listener kind " + kind);
    }
    InjectableActivity activity = (InjectableActivity) owner;
    if (!activity.injected) {
      activity.injected = true;
      ((LanguageActivityInjector) activity.generatedComponent())
          .injectLanguagePreferenceActivity((LanguagePreferenceActivity) activity);
    }
  }
}
