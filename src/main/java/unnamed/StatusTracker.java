package unnamed;

import android.content.Context;
import android.content.Intent;
import androidx.activity.result.ActivityResultLauncher;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.offline.DownloadLanguagesDialogActivity;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The offline-transcription status of the settings screen: the offline pack of the primary and
 * of the secondary language, and from them one state for the "transcribe offline" entry.
 *
 * <p>It is the pack store a language-pack requester reports to (tag to LanguagePackState), and a
 * listener of the settings screen's OfflineSettingsManager; it hands every report on to its
 * listeners. A pack's status is 1 installed, 2 downloadable, 3 downloading (4 both installed and
 * downloadable): LanguagePackState.isStarted is installed, isFinished downloadable, isSuccess
 * downloading. States: 1 the primary pack is installed (and the secondary one, if there is a
 * secondary language with a pack); 2 a pack can be downloaded, which
 * startOfflineFlow offers; 3 a pack is downloading; 4 a download failed; 5 no offline pack is known
 * for the primary language, so offline transcription is not available.
 */
public final class StatusTracker implements LanguagePackStore, LanguagePackListener {

  /** What the settings summary shows for one pack. */
  public static final class PackLabel {
    public final String status;

    PackLabel(String status) {
      this.status = status;
    }
  }

  public final Context context;
  public int state;
  public LanguagePackState primaryPack;
  public LanguagePackState secondaryPack;
  public PackLabel primaryState;
  public PackLabel secondaryState;
  private Locale primaryLocale;
  private Locale secondaryLocale;
  private boolean downloadFailed;
  private final Map<String, LanguagePackState> packs = new HashMap<>();
  private final List<LanguagePackStore> listeners = new CopyOnWriteArrayList<>();

  public StatusTracker(Context context) {
    this.context = context;
    refresh();
  }

  public void addListener(LanguagePackStore listener) {
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public void removeListener(LanguagePackStore listener) {
    listeners.remove(listener);
  }

  /** Reads the chosen languages again and recomputes the packs and the state. */
  public synchronized void refresh() {
    primaryLocale = toLocale(LanguageLocaleUtils.getPrimaryLanguagePreference(context));
    secondaryLocale = toLocale(LanguageLocaleUtils.getSecondaryLanguagePreference(context));
    primaryPack = primaryLocale == null ? null : packs.get(primaryLocale.toLanguageTag());
    secondaryPack = secondaryLocale == null ? null : packs.get(secondaryLocale.toLanguageTag());
    primaryState = label(primaryLocale);
    secondaryState = label(secondaryLocale);
    if (primaryPack == null) {
      state = 5;
    } else if (isDownloading(primaryPack) || isDownloading(secondaryPack)) {
      state = 3;
    } else if (downloadFailed) {
      state = 4;
    } else if (primaryPack.isStarted() && (secondaryPack == null || secondaryPack.isStarted())) {
      state = 1;
    } else {
      state = 2;
    }
  }

  /**
   * Offers the packs that are not installed yet in DownloadLanguagesDialogActivity; its result
   * comes back through the launcher.
   */
  public void startOfflineFlow(ActivityResultLauncher launcher) {
    Intent intent = new Intent(context, DownloadLanguagesDialogActivity.class);
    intent.putExtra("primary_language_name", primaryState.status);
    intent.putExtra("secondary_language_name", secondaryState.status);
    if (primaryPack != null && !primaryPack.isStarted()) {
      intent.putExtra("primary_language_pack_locale", primaryLocale.toLanguageTag());
    }
    if (secondaryPack != null && !secondaryPack.isStarted()) {
      intent.putExtra("secondary_language_pack_locale", secondaryLocale.toLanguageTag());
    }
    launcher.launch(intent);
  }

  @Override
  public void resetPack(Locale locale) {
    synchronized (this) {
      packs.remove(locale.toLanguageTag());
      downloadFailed = false;
      refresh();
    }
    for (LanguagePackStore listener : listeners) {
      listener.resetPack(locale);
    }
  }

  @Override
  public void setPackStatus(Locale locale, LanguagePackDownloadError downloadError) {
    synchronized (this) {
      downloadFailed = true;
      refresh();
    }
    for (LanguagePackStore listener : listeners) {
      listener.setPackStatus(locale, downloadError);
    }
  }

  @Override
  public void persistPacks(Map infosMap) {
    synchronized (this) {
      packs.clear();
      for (Object entry : infosMap.entrySet()) {
        Map.Entry packEntry = (Map.Entry) entry;
        if (packEntry.getValue() instanceof LanguagePackState) {
          LanguagePackState pack = (LanguagePackState) packEntry.getValue();
          packs.put(pack.locale.toLanguageTag(), pack);
        }
      }
      downloadFailed = false;
      refresh();
    }
    for (LanguagePackStore listener : listeners) {
      listener.persistPacks(infosMap);
    }
  }

  @Override
  public void onLanguagePacksChanged(Map languagePacks) {
    persistPacks(languagePacks);
  }

  @Override
  public void onLanguagePackReady(Locale locale) {}

  @Override
  public void onLanguagePackFailed(Locale locale, LanguagePackDownloadError error) {
    setPackStatus(locale, error);
  }

  private static boolean isDownloading(LanguagePackState pack) {
    return pack != null && pack.isSuccess();
  }

  /** A language slot's locale, or null when the slot holds no language (e.g. "disabled"). */
  private Locale toLocale(String languageTag) {
    if (languageTag == null || languageTag.isEmpty()
        || languageTag.equals(context.getString(R.string.locale_disabled_label))) {
      return null;
    }
    Locale locale = Locale.forLanguageTag(languageTag);
    return locale.getLanguage().isEmpty() ? null : locale;
  }

  private static PackLabel label(Locale locale) {
    if (locale == null) {
      return new PackLabel("");
    }
    return new PackLabel(LanguageLocaleUtils.getLanguageDisplayName(locale.toLanguageTag()));
  }
}
