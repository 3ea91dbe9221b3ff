/*
 * Answers both map entry points with an empty immutable map, so this view-model component
 * contributes no map bindings.
 */
package unnamed;

import java.util.Map;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class EmptyMapsModule implements ViewModelComponent, MapSource, GeneratedComponent {
  @Override
  public final Map getEmptyMap() {
    return ImmutableMap.of();
  }

  @Override
  public final Map getDefaultMap() {
    return ImmutableMap.of();
  }
}
