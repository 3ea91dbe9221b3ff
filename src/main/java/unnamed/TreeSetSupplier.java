/*
 * A singleton supplier whose get returns a new, empty, naturally ordered TreeSet, so collected
 * indexes come out sorted and free of duplicates.
 */
package unnamed;

import java.util.TreeSet;
import java.util.function.Supplier;

/** Makes empty TreeSets of indexes, for Collectors.toCollection. */
public final class TreeSetSupplier implements Supplier<TreeSet<Integer>> {
  public static final TreeSetSupplier INSTANCE = new TreeSetSupplier();

  private TreeSetSupplier() {}

  @Override
  public TreeSet<Integer> get() {
    return new TreeSet<>();
  }
}
