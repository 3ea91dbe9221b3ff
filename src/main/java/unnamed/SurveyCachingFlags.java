package unnamed;

import android.content.Context;

/** Supplies the {@link SurveyCaching} flag values. */
public final class SurveyCachingFlags implements FlagsSupplier {
  public static final SurveyCachingFlags instance = new SurveyCachingFlags();
  private final FlagsSupplier provider = new InstanceSupplier(new SurveyCachingImpl());

  @Override
  public final SurveyCaching get() {
    return (SurveyCaching) ((InstanceSupplier) provider).instance;
  }

  /**
   * Only the cache-enabled flag has a static shortcut. The cache-clear flag needs get().
   */
  public static boolean isSurveyCacheEnabled(Context context) {
    return instance.get().isSurveyCacheEnabled(context);
  }
}
