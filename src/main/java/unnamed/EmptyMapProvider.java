package unnamed;

import java.util.Map;

/**
 * a and b return the same evg.a map.
 */
public final class EmptyMapProvider implements gqd, grc {

  @Override
  public Map a() {
    return evg.a;
  }

  @Override
  public Map b() {
    return evg.a;
  }
}
