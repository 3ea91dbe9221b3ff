// Stand-in for a Phenotype flag config: where a package's flags come from and the log-source
// namespaces they are logged under.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class FlagConfig {
  public final Object source;
  public final List<ConfigNamespace> namespaces;

  FlagConfig(Object source, List<ConfigNamespace> namespaces) {
    this.source = source;
    this.namespaces = Collections.unmodifiableList(namespaces);
  }
}
