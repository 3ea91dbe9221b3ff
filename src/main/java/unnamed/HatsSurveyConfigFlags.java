/*
 * Hands out one shared HatsSurveyConfigImpl through the static instance. Suppliers.ofInstance
 * holds a single object, so flags() and get() return that same object on every call.
 */
package unnamed;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

/** Supplies the {@link HatsSurveyConfig} flag values. */
public final class HatsSurveyConfigFlags implements Supplier {
  public static final HatsSurveyConfigFlags instance = new HatsSurveyConfigFlags();

  private final Supplier provider =
      Suppliers.ofInstance(new HatsSurveyConfigImpl());

  /**
   * Same as get(). It only spares callers the cast-free call through the Supplier type.
   */
  public final HatsSurveyConfig flags() {
    return get();
  }

  @Override
  public final HatsSurveyConfig get() {
    return (HatsSurveyConfig) provider.get();
  }
}
