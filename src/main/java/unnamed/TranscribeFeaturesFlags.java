/*
 * Hands out one TranscribeFeaturesImpl through the static instance. flags() is the same as get(),
 * and the static isProjectRelateIntegrationEnabled is a shortcut that, unlike the survey flag
 * shortcuts, takes no Context.
 */
package unnamed;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Supplies the {@link TranscribeFeatures} flag values. */
public final class TranscribeFeaturesFlags implements Supplier {
  public static final TranscribeFeaturesFlags instance = new TranscribeFeaturesFlags();

  private final Supplier provider = Suppliers.ofInstance(new TranscribeFeaturesImpl());

  @Override
  public final TranscribeFeatures get() {
    return (TranscribeFeatures) provider.get();
  }

  public final TranscribeFeatures flags() {
    return get();
  }

  public static boolean isProjectRelateIntegrationEnabled() {
    return instance.get().isProjectRelateIntegrationEnabled();
  }
}
