package unnamed;

import android.content.res.Configuration;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import java.util.Locale;
import java.util.Map;

/**
 * The settings activity's listener of a StatusTracker, observing the activity's lifecycle and
 * told of configuration changes. Nothing in the tree says what it shows for the pack events, so
 * it only keeps the activity and tracker it serves and takes the events without acting on them.
 */
public final class StatusObserver implements LanguagePackStore, DefaultLifecycleObserver {
  public final AppCompatActivity activity;
  public final StatusTracker tracker;

  public StatusObserver(AppCompatActivity activity, StatusTracker tracker) {
    this.activity = activity;
    this.tracker = tracker;
  }

  public void onConfigurationChanged(Configuration configuration) {}

  @Override
  public void resetPack(Locale locale) {}

  @Override
  public void setPackStatus(Locale locale, LanguagePackDownloadError downloadError) {}

  @Override
  public void persistPacks(Map infosMap) {}
}
