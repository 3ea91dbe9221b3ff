/*
 * Carries the inputs for VisualizerController. The activity and root view are fixed at
 * construction, and the other four fields are assigned afterwards, before the controller
 * constructor reads them.
 */
package unnamed;

import android.view.View;
import androidx.fragment.app.FragmentActivity;

public final class VisualizerParams {
  public final FragmentActivity activity;
  public final View root;
  public SoundEventNotifier alertSettings;
  public VibrationController vibratorHolder;
  public DismissController dismissController;
  public VisualizerCallback callback;

  public VisualizerParams(FragmentActivity activity, View root) {
    this.activity = activity;
    this.root = root;
  }
}
