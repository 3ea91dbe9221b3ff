// Stand-in for Phenotype's empty set of log sources for a flag.
package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public final class EmptyLogSources extends AbstractSet<String> {
  public static final EmptyLogSources INSTANCE = new EmptyLogSources();

  private EmptyLogSources() {}

  @Override
  public Iterator<String> iterator() {
    return Collections.emptyIterator();
  }

  @Override
  public int size() {
    return 0;
  }
}
