// Stand-in for Phenotype's one-element set of log sources for a flag.
package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public final class SingleLogSource extends AbstractSet<String> {
  private final String logSource;

  public SingleLogSource(String logSource) {
    this.logSource = logSource;
  }

  @Override
  public Iterator<String> iterator() {
    return Collections.singleton(logSource).iterator();
  }

  @Override
  public int size() {
    return 1;
  }
}
