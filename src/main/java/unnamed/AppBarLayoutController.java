package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.button.MaterialButton;
import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.R;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.appbar.ScribeAppBar;

/**
 * The top app bar of the transcription screen and its buttons. The views are looked up once; any
 * of them may be missing from a layout, so callers check for null.
 */
public final class AppBarLayoutController {
  public final AppCompatActivity activity;
  public final VoiceTriggerController voiceTrigger;
  public final RecognitionBarController barController;
  public final SignboardController signboard;
  public final View toolbarView;
  public final ScribeAppBar appBar;
  public final MaterialButton backButton;
  public final MaterialButton settingsButton;
  public final MaterialButton searchButton;
  public final MaterialButton shareButton;
  public final TextView titleView;

  public AppBarLayoutController(AppCompatActivity activity, VoiceTriggerController voiceTrigger,
      RecognitionBarController barController, SignboardController signboard) {
    this.activity = activity;
    this.voiceTrigger = voiceTrigger;
    this.barController = barController;
    this.signboard = signboard;
    this.appBar = (ScribeAppBar) activity.findViewById(R.id.scribe_app_bar);
    this.toolbarView = appBar;
    this.backButton = find(R.id.back_to_search);
    this.settingsButton = find(R.id.bottom_menu_settings);
    this.searchButton = find(R.id.search_button);
    this.shareButton = find(R.id.action_share);
    if (shareButton != null && activity instanceof MainActivity) {
      shareButton.setOnClickListener(view -> ((MainActivity) activity).transcriptShareController.shareAll());
    }
    View title = appBar == null ? null : appBar.findViewById(R.id.action_bar_title);
    this.titleView = title instanceof TextView ? (TextView) title : null;
    if (searchButton != null) {
      // Opens the search of saved transcripts, as the quick settings' search entry does.
      searchButton.setOnClickListener(
          v -> {
            LaunchUtils.launchSearchActivity(activity, new Intent());
            AsrEventLogger.getInstance().logStateChange(25);
          });
    }
  }

  private MaterialButton find(int id) {
    View view = appBar == null ? null : appBar.findViewById(id);
    return view instanceof MaterialButton ? (MaterialButton) view : null;
  }

  /** Lays the bar out again after its sizes changed. */
  public void refresh() {
    if (appBar != null) {
      appBar.requestLayout();
    }
  }
}
