package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.flogger.GoogleLogger;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;
import javax.inject.Inject;

/**
 * Keeps the state of the offline speech language packs for the primary and secondary language:
 * which are offered, which are installed, and whether offline transcription is available
 * (offlineState 1) or a download is suggested (offlineState 2). Listeners hear about pack changes
 * and downloads; onReady runs once the first load has finished.
 */
public final class OfflineSettingsManager implements DefaultLifecycleObserver {
  public static final GoogleLogger logger = GoogleLogger.forInjectedClassName(
      "com/google/audio/hearing/visualization/accessibility/scribe/ui/offline/OfflineSettingsManager");

  /** Downloads the offline pack of a language. */
  public interface Downloader {
    void download(String languageTag);
  }

  /** Answers network questions for the download decisions. */
  public static final class Connectivity {
    private final Context context;

    Connectivity(Context context) {
      this.context = context;
    }

    public boolean isWifiConnectedWithNetwork() {
      ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
      if (manager == null) {
        return false;
      }
      Network network = manager.getActiveNetwork();
      NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
      return capabilities != null
          && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
          && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }
  }

  public final Context context;
  public final Connectivity connectivity;
  /** Pack state by language tag. */
  public final Map<String, Object> languagePacks = new ConcurrentHashMap<>();
  /** Whether the user has been asked about each language's download, by tag. */
  public final Map<String, Boolean> downloadPreferences = new ConcurrentHashMap<>();
  private final Set<String> downloadedLanguages = new HashSet<>();
  private final List<LanguagePackListener> listeners = new CopyOnWriteArrayList<>();
  public SpeechLanguageState primaryLanguageState;
  public SpeechLanguageState secondaryLanguageState;
  /** 0 no offline option, 1 offline transcription available, 2 a download is suggested. */
  public int offlineState;
  public boolean isLoading = true;
  public Runnable onReady;
  /**
   * Nothing in this build installs offline packs, so a download request is reported to the
   * listeners as unavailable.
   */
  public Downloader downloader = languageTag -> {
    for (LanguagePackListener listener : listeners) {
      listener.onLanguagePackFailed(Locale.forLanguageTag(languageTag),
          LanguagePackDownloadError.DOWNLOAD_ERROR_LANGUAGE_UNAVAILABLE);
    }
  };

  @Inject
  public OfflineSettingsManager(Context context) {
    this.context = context.getApplicationContext();
    this.connectivity = new Connectivity(this.context);
  }

  public void addListener(LanguagePackListener listener) {
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public void removeListener(LanguagePackListener listener) {
    listeners.remove(listener);
  }

  /** The state of the primary or secondary language with this tag, or null for any other. */
  public SpeechLanguageState getLanguageState(String languageTag) {
    if (primaryLanguageState != null && primaryLanguageState.locale.toLanguageTag().equals(languageTag)) {
      return primaryLanguageState;
    }
    if (secondaryLanguageState != null && secondaryLanguageState.locale.toLanguageTag().equals(languageTag)) {
      return secondaryLanguageState;
    }
    return null;
  }

  /** Tags of the languages whose offline pack is installed. */
  public synchronized Collection<String> getDownloadedLanguages() {
    return new HashSet<>(downloadedLanguages);
  }

  /** The pack state of every known language, by tag. */
  public Map getLanguageStatuses() {
    return new HashMap<>(languagePacks);
  }

  /** Reloads the primary and secondary language, recomputes offlineState and tells listeners. */
  public void refreshLanguages() {
    primaryLanguageState = stateFor(LanguageLocaleUtils.getPrimaryLanguagePreference(context));
    secondaryLanguageState = stateFor(LanguageLocaleUtils.getSecondaryLanguagePreference(context));
    boolean offlineAvailable = isReadyOffline(primaryLanguageState);
    boolean downloadable = (primaryLanguageState != null && primaryLanguageState.isOfflineSupported() && !offlineAvailable)
        || (secondaryLanguageState != null && secondaryLanguageState.isOfflineSupported() && !isReadyOffline(secondaryLanguageState));
    offlineState = offlineAvailable ? 1 : downloadable ? 2 : 0;
    boolean firstLoad = isLoading;
    isLoading = false;
    for (LanguagePackListener listener : listeners) {
      listener.onLanguagePacksChanged(getLanguageStatuses());
    }
    if (firstLoad && onReady != null) {
      onReady.run();
    }
  }

  private boolean isReadyOffline(SpeechLanguageState state) {
    return state != null && getDownloadedLanguages().contains(state.locale.toLanguageTag());
  }

  private SpeechLanguageState stateFor(String languageTag) {
    if (languageTag == null || languageTag.isEmpty()) {
      return null;
    }
    Locale locale = Locale.forLanguageTag(languageTag);
    if (locale.getLanguage().isEmpty()) {
      // Not a language, e.g. the "disabled" label of the secondary slot.
      return null;
    }
    SpeechLanguageState state = new SpeechLanguageState(locale);
    state.offlineSupported = languagePacks.containsKey(locale.toLanguageTag());
    return state;
  }

  @Override
  public void onCreate(LifecycleOwner owner) {
    refreshLanguages();
  }

  /** The launcher of the offline-pack download screen, set by MainActivity once it is registered. */
  public androidx.activity.result.ActivityResultLauncher launcher;

  public void setLauncher(androidx.activity.result.ActivityResultLauncher launcher) {
    this.launcher = launcher;
  }

  /** The pack state of the language with this tag, or null when none is known. */
  public LanguagePackState getPackState(String languageTag) {
    Object state = languagePacks.get(languageTag);
    return state instanceof LanguagePackState ? (LanguagePackState) state : null;
  }

  /** Tags of the languages whose offline pack is installed. */
  public Collection<String> getDownloadedLocales() {
    return getDownloadedLanguages();
  }

  /**
   * Whether the offline pack of this language can be downloaded: a pack is offered for it and it
   * is not installed yet.
   */
  public boolean canDownload(String languageTag) {
    return languagePacks.containsKey(languageTag) && !getDownloadedLanguages().contains(languageTag);
  }

  /** The state of the language with this tag: the primary or secondary one, else one made for it. */
  public SpeechLanguageState getLanguageInfo(String languageTag) {
    SpeechLanguageState state = getLanguageState(languageTag);
    if (state != null) {
      return state;
    }
    state = new SpeechLanguageState(Locale.forLanguageTag(languageTag));
    state.offlineSupported = languagePacks.containsKey(languageTag);
    return state;
  }
}
