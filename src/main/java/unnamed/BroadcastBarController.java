package unnamed;

import android.view.View;
import com.google.audio.hearing.visualization.accessibility.scribe.broadcast.BroadcastModeChangedListener;

/**
 * The bar shown while a caption broadcast runs: visible from the start of a session to its end.
 */
public final class BroadcastBarController {
  public final View bar;
  public final BroadcastModeChangedListener modeChangedListener = new BroadcastModeChangedListener() {
    @Override
    public void onBroadcastModeStarted(String callingPackageName, boolean isBroadcastModeNonCapturing) {
      bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBroadcastModeStopped(boolean isBroadcastModeNonCapturing) {
      bar.setVisibility(View.GONE);
    }
  };

  public BroadcastBarController(View bar) {
    this.bar = bar;
  }
}
