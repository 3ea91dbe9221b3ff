/*
 * Wraps an IdentityHashMap from TagKey to value as a value object. Two wrappers are equal when
 * they hold the same key objects, compared by identity, and those keys map to equal values.
 */
package unnamed;

import java.util.Objects;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

public final class IdentityMapWrapper {
  private static final IdentityHashMap EMPTY_MAP = new IdentityHashMap();
  public static final IdentityMapWrapper EMPTY = new IdentityMapWrapper(EMPTY_MAP);
  public final IdentityHashMap map;

  /**
   * Stores the given map itself rather than a copy, so later changes to that map show through the
   * wrapper.
   */
  public IdentityMapWrapper(IdentityHashMap identityHashMap) {
    this.map = identityHashMap;
  }

  public final Object get(TagKey tagKey) {
    return this.map.get(tagKey);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    IdentityMapWrapper other = (IdentityMapWrapper) obj;
    if (this.map.size() != other.map.size()) {
      return false;
    }
    // The sizes already match, so finding every key of this map in the other one proves the two
    // key sets are the same.
    for (Map.Entry entry : (Set<Map.Entry>) this.map.entrySet()) {
      if (!other.map.containsKey(entry.getKey())) {
        return false;
      }
      if (!Objects.equals(entry.getValue(), other.map.get(entry.getKey()))) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int i = 0;
    for (Map.Entry entry : (Set<Map.Entry>) this.map.entrySet()) {
      // Summing the per-entry hashes makes the result independent of iteration order, and an empty
      // map hashes to 0.
      i = Objects.hash(entry.getKey(), entry.getValue()) + i;
    }
    return i;
  }

  @Override
  public final String toString() {
    return this.map.toString();
  }
}
