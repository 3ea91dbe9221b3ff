package unnamed;

import android.content.Context;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * Returns the same SurveysFlag45381176Impl from every get, because it is created once per provider
 * and wrapped by Suppliers.ofInstance. The private INSTANCE serves the static
 * isFlag45381176Enabled shortcut, which reads the flag for the given Context.
 */
public final class SurveysFlag45381176Provider implements Supplier<SurveysFlag45381176> {

  private static final SurveysFlag45381176Provider INSTANCE = new SurveysFlag45381176Provider();

  private final Supplier<SurveysFlag45381176> delegate;

  public SurveysFlag45381176Provider() {
    this.delegate = Suppliers.ofInstance(new SurveysFlag45381176Impl());
  }

  public static boolean isFlag45381176Enabled(Context context) {
    return INSTANCE.get().isFlag45381176Enabled(context);
  }

  @Override
  public SurveysFlag45381176 get() {
    return (SurveysFlag45381176) delegate.get();
  }
}
