/*
 * Holds one SurveyCachingImpl behind the static instance and offers a static shortcut for the
 * cache check. The cache-clear check has no shortcut and is reached only through get().
 */
package unnamed;

import android.content.Context;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Supplies the {@link SurveyCaching} flag values. */
public final class SurveyCachingFlags implements Supplier {
  public static final SurveyCachingFlags instance = new SurveyCachingFlags();
  private final Supplier provider = Suppliers.ofInstance(new SurveyCachingImpl());

  @Override
  public final SurveyCaching get() {
    return (SurveyCaching) provider.get();
  }

  public static boolean isSurveyCacheEnabled(Context context) {
    // Fetches the shared SurveyCachingImpl on each call and passes the Context straight through.
    return instance.get().isSurveyCacheEnabled(context);
  }
}
