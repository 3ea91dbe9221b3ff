/*
 * Supplies the Hilt view-model factory entry point with no view-model bindings: both
 * getHiltViewModelMap and b return an empty immutable map.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;
import java.util.Map;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public final class EmptyMapProvider implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

  @Override
  public Map getHiltViewModelMap() {
    return ImmutableMap.of();
  }

  public Map b() {
    return ImmutableMap.of();
  }
}
