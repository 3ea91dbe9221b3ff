package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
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
 * and downloads; onReady runs once the first load has finished. The packs come from the speech
 * service through a LanguagePackRequester, whose reports (LocaleStateListener) arrive here.
 */
public final class OfflineSettingsManager implements DefaultLifecycleObserver, LocaleStateListener {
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
  /** Asks the speech service for the packs and their downloads. */
  public BaseLanguagePackRequester requester;
  /** Holds the requester in use; ObserverDispatch kind 1 swaps in a fresh one. */
  public final RecognizerHolder recognizerHolder = new RecognizerHolder();
  /** The speech service reports on its own threads; listeners hear on the main thread. */
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  /** A download request goes to the speech service. */
  public Downloader downloader;

  @Inject
  public OfflineSettingsManager(Context context) {
    this.context = context.getApplicationContext();
    this.connectivity = new Connectivity(this.context);
    this.requester = createRecognizer();
    recognizerHolder.recognizer = requester;
    this.downloader = languageTag -> requester.requestDownload(languageTag);
  }

  /**
   * The speech service's pack states (LocaleState by tag) become the packs' states here: installed
   * (LocaleState 1 or 4) is 1, offered for download (2) is 2 and downloading (3) is 3, the states
   * a language row (LanguageItemPreference) shows.
   */
  @Override
  public void onStatesUpdated(Map versionMap) {
    Map<String, Object> packs = new HashMap<>();
    Set<String> installed = new HashSet<>();
    for (Object value : versionMap.values()) {
      LocaleState state = (LocaleState) value;
      String tag = state.locale.toLanguageTag();
      int status = state.isActive() ? 1 : state.state;
      packs.put(tag, new LanguagePackState(tag, state.version, status));
      if (status == 1) {
        installed.add(tag);
      }
    }
    mainHandler.post(() -> {
      languagePacks.clear();
      languagePacks.putAll(packs);
      synchronized (this) {
        downloadedLanguages.clear();
        downloadedLanguages.addAll(installed);
      }
      refreshLanguages();
    });
  }

  /** A download ended with the pack installed: listeners hear it, and the states are asked again. */
  @Override
  public void onLocaleAvailable(Locale locale) {
    mainHandler.post(() -> {
      for (LanguagePackListener listener : listeners) {
        listener.onLanguagePackReady(locale);
      }
    });
    requester.checkModelAvailability();
  }

  /** 24: the download failed; 25: it was accepted or goes on, which the states show. */
  @Override
  public void onStateChanged(Locale locale, int newState) {
    if (newState == 24) {
      mainHandler.post(() -> {
        for (LanguagePackListener listener : listeners) {
          listener.onLanguagePackFailed(locale, LanguagePackDownloadError.DOWNLOAD_ERROR_UNKNOWN);
        }
      });
    }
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

  /** A new requester of the packs, reporting here. */
  public BaseLanguagePackRequester createRecognizer() {
    return new LanguagePackRequester(new RequesterConfig(context, this));
  }

  /** Takes the requester the holder was given and asks it for the packs again. */
  public void notifyRecognizerReset() {
    requester = (BaseLanguagePackRequester) recognizerHolder.recognizer;
    requester.checkModelAvailability();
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
    if (languageTag == null || languageTag.isEmpty()
        || languageTag.equals(context.getString(R.string.locale_disabled_label))) {
      return null;
    }
    Locale locale = Locale.forLanguageTag(languageTag);
    if (locale.getLanguage().isEmpty()) {
      // Not a language.
      return null;
    }
    SpeechLanguageState state = new SpeechLanguageState(locale);
    state.offlineSupported = languagePacks.containsKey(locale.toLanguageTag());
    return state;
  }

  @Override
  public void onCreate(LifecycleOwner owner) {
    boolean loading = isLoading;
    isLoading = false;
    refreshLanguages();
    isLoading = loading;
  }

  /**
   * The downloads the user asks for on this manager's screen go through this manager. Each time
   * the screen starts, the packs are asked for again: one installed meanwhile (on another screen)
   * reaches the listeners.
   */
  @Override
  public void onStart(LifecycleOwner owner) {
    AsrEventLogger.getInstance().packDownloader = this.downloader;
    requester.checkModelAvailability();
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
