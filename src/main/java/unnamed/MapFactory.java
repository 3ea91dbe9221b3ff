package unnamed;

import com.google.common.collect.ImmutableMap;

/** Builds an immutable map from an array of alternating keys and values. */
public final class MapFactory {
  private MapFactory() {}

  /**
   * The first size pairs of entries (key, value, key, value, ...), in that order. A repeated key
   * throws IllegalArgumentException.
   */
  public static ImmutableMap fromEntries(int size, Object[] entries) {
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(size);
    for (int i = 0; i < size; i++) {
      builder.put(entries[2 * i], entries[2 * i + 1]);
    }
    return builder.buildOrThrow();
  }
}
