package unnamed;

import android.content.Context;

/** Flags for enabling survey caching. */
public interface SurveyCaching {
  boolean isSurveyCacheEnabled(Context context);

  /**
   * The clear flag is read separately from the cache-enabled flag.
   */
  boolean isSurveyCacheClearEnabled(Context context);
}
