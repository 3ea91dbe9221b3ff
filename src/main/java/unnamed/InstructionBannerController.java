/*
 * Hides an instruction banner view and records its dismissal in default shared preferences. The
 * constructor reads an int preference once into dismissCount; dismiss writes a boolean under a
 * different key and then hides the view.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import androidx.preference.PreferenceManager;

import java.time.Duration;
import com.google.common.flogger.GoogleLogger;

public final class InstructionBannerController {
  public static final Duration AUTO_HIDE_DELAY = Duration.ofSeconds(10L);

  public static final GoogleLogger logger = GoogleLogger
          .forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/ui/banner/InstructionBannerController");
  public final Context context;
  public final View view;
  public final SharedPreferences preferences;
  public final int dismissCount;

  public InstructionBannerController(Context context, View view) {
    this.context = context;
    this.view = view;
    this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    // Read once at construction with default 0; dismiss does not update it.
    this.dismissCount = preferences.getInt(context.getString(2131952679), 0);
  }

  public final void hide() {
    view.setVisibility(View.GONE);
    // getHandler is null while the view is detached; a null token removes every pending callback
    // and message on that handler.
    if (view.getHandler() != null) {
      view.getHandler().removeCallbacksAndMessages(null);
    }
  }

  public final void dismiss() {
    Context context = this.context;
    // apply writes asynchronously, and the banner hides right away.
    preferences.edit().putBoolean(context.getString(2131952654), true).apply();
    hide();
  }
}
