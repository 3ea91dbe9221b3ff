package unnamed;

import android.content.Context;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/**
 * Wraps one ContextFlagImpl with Suppliers.ofInstance, so get returns that same object on every
 * call. The private INSTANCE serves the static isSurveysOptionEnabled, which calls isEnabled for
 * the given Context.
 */
public final class SurveysOptionProvider implements Supplier<ContextFlag> {

  private static final SurveysOptionProvider INSTANCE = new SurveysOptionProvider();

  private final Supplier<ContextFlag> delegate;

  public SurveysOptionProvider() {
    this.delegate = Suppliers.ofInstance(new ContextFlagImpl());
  }

  public static boolean isSurveysOptionEnabled(Context context) {
    return INSTANCE.get().isEnabled(context);
  }

  @Override
  public ContextFlag get() {
    return (ContextFlag) delegate.get();
  }
}
