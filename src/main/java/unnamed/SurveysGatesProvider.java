package unnamed;

import android.content.Context;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class SurveysGatesProvider implements Supplier<SurveysGates> {

  /**
   * Private shared provider used by the two static shortcuts below.
   */
  private static final SurveysGatesProvider INSTANCE = new SurveysGatesProvider();

  private final Supplier<SurveysGates> delegate;

  /**
   * Wraps one SurveysGatesImpl with Suppliers.ofInstance, so get returns that same object on every
   * call.
   */
  public SurveysGatesProvider() {
    this.delegate = Suppliers.ofInstance(new SurveysGatesImpl());
  }

  /**
   * Each static shortcut calls get on INSTANCE and then reads one flag for the given Context.
   */
  public static boolean isFlag45367388Enabled(Context context) {
    return INSTANCE.get().isFlag45367388Enabled(context);
  }

  public static boolean isFlag45373269Enabled(Context context) {
    return INSTANCE.get().isFlag45373269Enabled(context);
  }

  @Override
  public SurveysGates get() {
    return (SurveysGates) delegate.get();
  }
}
