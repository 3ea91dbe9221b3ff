package unnamed;

import java.util.Map;

/**
 * Both methods return the same empty map instance.
 */
public final class EmptyMapsModule implements MapSource, ComponentMarker {
  @Override
  public final Map getEmptyMap() {
    return FrozenMaps.EMPTY;
  }

  @Override
  public final Map getDefaultMap() {
    return FrozenMaps.EMPTY;
  }
}
