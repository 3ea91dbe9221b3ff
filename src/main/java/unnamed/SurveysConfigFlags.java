package unnamed;

import android.content.Context;

/** Supplies the {@link SurveysConfig} flag values. */
public final class SurveysConfigFlags implements FlagsSupplier {
  public static final SurveysConfigFlags instance = new SurveysConfigFlags();
  private final FlagsSupplier provider = new InstanceSupplier(new SurveysConfigImpl());

  @Override
  public final SurveysConfig get() {
    // The cast works only because provider is always an InstanceSupplier.
    return (SurveysConfig) ((InstanceSupplier) provider).instance;
  }

  /**
   * Returns isSurveysEnabledByDefault, whose flag defaults to true. The experiment flag is not
   * consulted.
   */
  public static boolean isSurveysEnabled(Context context) {
    return instance.get().isSurveysEnabledByDefault(context);
  }
}
