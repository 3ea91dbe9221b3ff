package unnamed;

import com.google.android.gms.common.api.internal.BackgroundDetector;

/** Told when the app moves to the foreground (true) or the background (false). */
public interface ForegroundCallback extends BackgroundDetector.BackgroundStateChangeListener {
  void onForegroundChanged(boolean inForeground);

  /** The detector reports the background state; this callback takes the foreground one. */
  @Override
  default void onBackgroundStateChanged(boolean background) {
    onForegroundChanged(!background);
  }
}
