package unnamed;

import android.content.Intent;
import android.content.res.Configuration;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.offline.DownloadLanguagesDialogActivity;
import java.util.Locale;
import java.util.Map;

/**
 * Offers the download of the offline language packs: when the packs change and a download is
 * suggested (offlineState 2), it opens DownloadLanguagesDialogActivity for the primary and
 * secondary language whose pack is offered but not installed, for a result. It offers once per
 * screen.
 */
public final class OfflineDialogController implements DefaultLifecycleObserver, LanguagePackListener {
  private final AppCompatActivity activity;
  private final OfflineSettingsManager offlineSettingsManager;
  private boolean offered;

  public OfflineDialogController(AppCompatActivity activity, OfflineSettingsManager offlineSettingsManager) {
    this.activity = activity;
    this.offlineSettingsManager = offlineSettingsManager;
  }

  @Override
  public void onLanguagePackReady(Locale locale) {}

  @Override
  public void onLanguagePackFailed(Locale locale, LanguagePackDownloadError error) {}

  @Override
  public void onLanguagePacksChanged(Map languagePacks) {
    OfflineSettingsManager manager = offlineSettingsManager;
    if (offered || manager.offlineState != 2 || activity.isFinishing() || activity.isDestroyed()) {
      return;
    }
    Intent intent = new Intent(activity, DownloadLanguagesDialogActivity.class);
    boolean any = putLanguage(intent, "primary", manager.primaryLanguageState);
    any |= putLanguage(intent, "secondary", manager.secondaryLanguageState);
    if (any) {
      offered = true;
      // The launcher MainActivity registered takes the dialog's result (the language to download).
      if (manager.launcher != null) {
        manager.launcher.launch(intent);
      } else {
        activity.startActivity(intent);
      }
    }
  }

  private boolean putLanguage(Intent intent, String slot, SpeechLanguageState state) {
    if (state == null || !state.isOfflineSupported()
        || offlineSettingsManager.getDownloadedLanguages().contains(state.locale.toLanguageTag())) {
      return false;
    }
    intent.putExtra(slot + "_language_name", state.locale.getDisplayName());
    intent.putExtra(slot + "_language_pack_locale", state.locale.toLanguageTag());
    return true;
  }

  /** The offer is an activity of its own, which handles configuration changes itself. */
  public void onConfigurationChanged(Configuration configuration) {}
}
