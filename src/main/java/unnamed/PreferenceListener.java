package unnamed;

import android.content.Context;
import com.google.audio.hearing.visualization.accessibility.scribe.TranscriptManager;

/**
 * Redraws a TranscriptManager's pending line when a display preference changes (updateLine redraws
 * when the text size changed).
 */
public final class PreferenceListener {
  public final Context context;
  public final TranscriptManager manager;

  public PreferenceListener(Context context, TranscriptManager manager) {
    this.context = context;
    this.manager = manager;
  }

  public void onPreferencesChanged() {
    if (manager.flowLayout != null) {
      manager.updateLine(manager.pendingLine.text);
    }
  }
}
