package unnamed;

import android.content.Context;

/**
 * Wraps ContextFlagImpl; isSurveysOptionEnabled reads it through the private INSTANCE, which is
 * created when the class loads.
 */
public final class SurveysOptionProvider implements LazyValue<ContextFlag> {

  private static final SurveysOptionProvider INSTANCE = new SurveysOptionProvider();

  private final LazyValue<ContextFlag> delegate;

  public SurveysOptionProvider() {
    this.delegate = new LazyValueImpl<ContextFlag>(new ContextFlagImpl());
  }

  public static boolean isSurveysOptionEnabled(Context context) {
    return INSTANCE.get().isEnabled(context);
  }

  @Override
  public ContextFlag get() {
    return (ContextFlag) ((LazyValueImpl<ContextFlag>) delegate).value;
  }
}
