package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * The floating tip that follows language pack downloads on an activity (TaskRunnable kinds 3 and
 * 4): it is built on the first update while the activity is resumed, says which pack is
 * downloading (or that it finished), and goes away after DISMISS_TIMEOUT, when the user taps it
 * (kind 14 of ActionClickListener2), or when it is dismissed (SwitchRunnable3 kind 1).
 */
public class DownloadTipController implements ClickActionHandler, ToastOwner {
  /** How long the tip stays up after it is built; the tree gives no figure. */
  public static final Duration DISMISS_TIMEOUT = Duration.ofSeconds(10L);

  public final AppCompatActivity activity;
  public final Handler handler = new Handler(Looper.getMainLooper());
  public final Runnable dismissRunnable = this::dismiss;
  /** The packs being downloaded, by language tag (LanguagePackState values). */
  public final Map pendingStates = new HashMap();
  public FloatingDialog dialog;

  public DownloadTipController(AppCompatActivity activity) {
    this.activity = activity;
  }

  /** The margin handed to the dialog; the tip has no theme of its own. */
  public int getDialogTheme() {
    return 0;
  }

  public void clearPendingDismiss() {
    handler.removeCallbacks(dismissRunnable);
  }

  /** Lets accessibility services read the new message. */
  public void updateDialogText(View view, String text) {
    view.setContentDescription(text);
  }

  /** Removes the tip; the next update builds a new one. */
  public void dismiss() {
    clearPendingDismiss();
    FloatingDialog shown = dialog;
    dialog = null;
    if (shown != null) {
      shown.dismiss();
    }
  }

  @Override
  public void onActionClick() {
    dismiss();
  }

  @Override
  public void handleDismiss() {
    dismiss();
  }
}
