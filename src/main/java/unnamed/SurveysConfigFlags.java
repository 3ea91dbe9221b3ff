/*
 * Holds one SurveysConfigImpl behind the static instance. The static isSurveysEnabled answers by
 * calling isSurveysFlag6Enabled on that impl, so the two names refer to the same value.
 */
package unnamed;

import android.content.Context;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Supplies the {@link SurveysConfig} flag values. */
public final class SurveysConfigFlags implements Supplier {
  public static final SurveysConfigFlags instance = new SurveysConfigFlags();
  private final Supplier provider = Suppliers.ofInstance(new SurveysConfigImpl());

  @Override
  public final SurveysConfig get() {
    return (SurveysConfig) provider.get();
  }

  public static boolean isSurveysEnabled(Context context) {
    return instance.get().isSurveysFlag6Enabled(context);
  }
}
