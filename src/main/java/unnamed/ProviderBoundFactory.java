package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory of AppComponent2 over one input, shared by several bindings that the id tells apart.
 * Binding 4 is the application-wide SettingsStore, built on the application context (its only
 * input); ScribeApplication reads it through ScribeEntryPoint. The targets of the other ids are
 * not in the tree (see MissingBindings).
 */
public final class ProviderBoundFactory implements Factory {
  private final Provider input;
  private final int id;

  public ProviderBoundFactory(Provider input, int id) {
    this.input = input;
    this.id = id;
  }

  @Override
  public final Object get() {
    if (id == 4) {
      return new SettingsStore((Context) input.get());
    }
    throw MissingBindings.notInBuild("ProviderBoundFactory", id);
  }
}
