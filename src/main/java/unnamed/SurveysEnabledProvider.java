package unnamed;

import android.content.Context;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * Holds one SurveysEnabledFlagImpl behind Suppliers.ofInstance, so get returns that same object
 * each time. The private INSTANCE serves the static isSurveysEnabled shortcut.
 */
public final class SurveysEnabledProvider implements Supplier<SurveysEnabledFlag> {

  private static final SurveysEnabledProvider INSTANCE = new SurveysEnabledProvider();

  private final Supplier<SurveysEnabledFlag> delegate;

  public SurveysEnabledProvider() {
    this.delegate = Suppliers.ofInstance(new SurveysEnabledFlagImpl());
  }

  public static boolean isSurveysEnabled(Context context) {
    return INSTANCE.get().isSurveysEnabled(context);
  }

  @Override
  public SurveysEnabledFlag get() {
    return (SurveysEnabledFlag) delegate.get();
  }
}
