package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import java.security.SecureRandom;
import java.util.Random;

/**
 * Stand-in for the Play Services measurement persisted config: a SharedPreferences file plus the
 * sampled error entry kept in it.
 */
public class ConfigStore {
  /** Source of random numbers for sampling. */
  public static final class RandomSource {
    private Random generator;

    public synchronized Random getGenerator() {
      if (generator == null) {
        generator = new SecureRandom();
      }
      return generator;
    }
  }

  private final Context context;
  private final RandomSource random = new RandomSource();
  private SharedPreferences preferences;
  public final SampledEntry entry;

  public ConfigStore(Context context) {
    this.context = context;
    this.entry = new SampledEntry(this, "health_monitor");
  }

  public synchronized boolean isInitialized() {
    return preferences != null;
  }

  public synchronized void ensureOpen() {
    if (preferences == null) {
      preferences =
          context.getSharedPreferences(
              context.getPackageName() + "_measurement", Context.MODE_PRIVATE);
    }
  }

  public synchronized SharedPreferences getPreferences() {
    ensureOpen();
    return preferences;
  }

  public RandomSource getRandom() {
    return random;
  }
}
