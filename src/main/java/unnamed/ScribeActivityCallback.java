/*
 * Reacts to bottom-sheet visibility changes on MainActivity. Kind 0 decides whether to show the
 * prompt once the sheet is hidden. Any other kind only refreshes the thermal warning, whatever the
 * new visibility.
 */
package unnamed;

import android.os.SystemClock;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;

import java.time.Duration;
import java.time.Instant;
import androidx.lifecycle.Lifecycle;

public final class ScribeActivityCallback implements VisibilityChangeListener {
  private final int kind;

  public final MainActivity activity;

  public ScribeActivityCallback(MainActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onVisibilityChanged(boolean isBottomSheetVisible) {
    if (kind != 0) {
      MainActivity mainActivity = activity;
      mainActivity.updateThermalWarningVisibility();
      return;
    }

    // The prompt shows only when all of these hold: the sheet is hidden and the activity is
    // resumed. It must also have window focus, or focus must be optional. More than
    // PROMPT_INTERVAL must have passed since lastInteractionTime, and the prompt controller must
    // want it without it having been dismissed. Finally, the layout must not be landscape
    // (orientation 2) or a large screen, unless a resource boolean allows it anyway.
    if (!isBottomSheetVisible) {
      MainActivity mainActivity = activity;
      if (mainActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
        boolean hasWindowFocus = mainActivity.hasWindowFocus();
        // The current time is SystemClock.elapsedRealtime wrapped as an Instant, so
        // lastInteractionTime must be stored on that same boot-relative clock for the interval
        // check to hold.
        if ((hasWindowFocus || UiHelpers.isWindowFocusOptional())
            && Duration.between(mainActivity.lastInteractionTime,
                    Instant.ofEpochMilli(SystemClock.elapsedRealtime())).compareTo(MainActivity.PROMPT_INTERVAL) > 0
            && mainActivity.promptController.shouldShow()
            && !mainActivity.promptController.popupState.dismissed
            && !mainActivity.isBottomSheetVisible()
            && (mainActivity.getResources().getConfiguration().orientation != 2 && !UiHelpers.isLargeScreen(mainActivity)
                || mainActivity.getResources().getBoolean(2131034139))) {
          mainActivity.promptController.show();
          return;
        }
      }
    }
  }
}
