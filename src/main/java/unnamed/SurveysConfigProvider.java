package unnamed;

import android.content.Context;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * Supplies one SurveysConfigImpl, created in the constructor and wrapped by Suppliers.ofInstance,
 * so every get on a provider returns that same object.
 */
public final class SurveysConfigProvider implements Supplier<SurveysConfig> {

  public static final SurveysConfigProvider INSTANCE = new SurveysConfigProvider();

  private final Supplier<SurveysConfig> delegate;

  public SurveysConfigProvider() {
    this.delegate = Suppliers.ofInstance(new SurveysConfigImpl());
  }

  /**
   * Static shortcut that goes through the shared INSTANCE to read flag "6".
   */
  public static boolean isSurveysFlag6Enabled(Context context) {
    return INSTANCE.get().isSurveysFlag6Enabled(context);
  }

  @Override
  public SurveysConfig get() {
    return (SurveysConfig) delegate.get();
  }
}
