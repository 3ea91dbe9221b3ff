package unnamed;

/**
 * Stand-in for the Play Services measurement sampled entry: one kept message and the number of
 * messages offered, stored under keys derived from a prefix in the ConfigStore's preferences.
 */
public class SampledEntry {
  public final ConfigStore store;
  public final String countKey;
  public final String messageKey;

  public SampledEntry(ConfigStore store, String prefix) {
    this.store = store;
    this.countKey = prefix + ":count";
    this.messageKey = prefix + ":value";
  }

  public long getCount() {
    return store.getPreferences().getLong(countKey, 0L);
  }

  public void reset() {
    store.getPreferences().edit().remove(countKey).remove(messageKey).apply();
  }
}
