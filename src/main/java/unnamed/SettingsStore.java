package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The application-wide settings store that ScribeApplication reads through ScribeEntryPoint. It
 * tells its listeners about changes to the app's settings, keeps the session fingerprint, and
 * holds the resources opened for the session until the app ends.
 */
public final class SettingsStore {
  public final Context context;
  /** Holds the SessionFingerprint of the running session. */
  public final Ref fingerprintRef = new Ref(new SessionFingerprint());
  /** Follows the settings for the listeners; release stops following them. */
  public final Recorder recorder;
  public final Map<Object, Object> openResources = new ConcurrentHashMap<>();

  public SettingsStore(Context context) {
    this.context = context;
    this.recorder = new Recorder(PreferenceManager.getDefaultSharedPreferences(context));
  }

  public void addListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
    if (!recorder.listeners.contains(listener)) {
      recorder.listeners.add(listener);
    }
  }

  public void removeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
    recorder.listeners.remove(listener);
  }

  /** A settable reference. */
  public static final class Ref {
    public volatile Object value;

    public Ref(Object value) {
      this.value = value;
    }
  }

  /**
   * Registered on the default preferences for the store's lifetime (the preferences hold it only
   * weakly, so the store keeps it), and hands each change on to the store's listeners.
   */
  public static final class Recorder implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final SharedPreferences preferences;
    final List<SharedPreferences.OnSharedPreferenceChangeListener> listeners = new CopyOnWriteArrayList<>();

    Recorder(SharedPreferences preferences) {
      this.preferences = preferences;
      preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
      for (SharedPreferences.OnSharedPreferenceChangeListener listener : listeners) {
        listener.onSharedPreferenceChanged(sharedPreferences, key);
      }
    }

    public void release() {
      preferences.unregisterOnSharedPreferenceChangeListener(this);
      listeners.clear();
    }
  }
}
