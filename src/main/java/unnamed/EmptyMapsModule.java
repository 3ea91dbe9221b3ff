package unnamed;

import java.util.Map;
import com.google.common.collect.ImmutableMap;

/**
 * Both methods return the same empty map instance.
 */
public final class EmptyMapsModule implements MapSource, ComponentMarker {
  @Override
  public final Map getEmptyMap() {
    return ImmutableMap.of();
  }

  @Override
  public final Map getDefaultMap() {
    return ImmutableMap.of();
  }
}
