/*
 * Holds a weight plus one of two payload forms in untyped slots: a Duration with an immutable map
 * copy, or a SoundEventLabel with an immutable list copy. hasItems reads the list form and keys
 * reads the map form.
 */
package unnamed;

import java.time.Duration;

import java.util.List;
import java.util.Map;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

public final class KeyedTimeWindow {
  public final Object items;
  public final float weight;
  public final Object map;

  public KeyedTimeWindow(Duration items, float weight, Map map) {
    this.items = items;
    this.weight = weight;
    // ImmutableMap.copyOf throws on null keys or values.
    this.map = ImmutableMap.copyOf(map);
  }

  final boolean hasItems() {
    Object items = this.items;
    // A null items slot counts as no items.
    return items != null && !((ImmutableList) items).isEmpty();
  }

  public final ImmutableSet keys() {
    return ((ImmutableMap) this.map).keySet();
  }

  public KeyedTimeWindow(SoundEventLabel items, float weight, List map) {
    this.map = items;
    this.weight = weight;
    // ImmutableList.copyOf throws on null elements.
    this.items = ImmutableList.copyOf(map);
  }
}
