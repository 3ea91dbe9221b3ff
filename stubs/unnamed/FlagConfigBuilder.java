// Stand-in for the Phenotype flag config builder.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FlagConfigBuilder {
  private final Object source;
  private final List<ConfigNamespace> namespaces = new ArrayList<>();

  public FlagConfigBuilder(FlagStorage storage) {
    this.source = storage;
  }

  public FlagConfigBuilder(FlagSource source) {
    this.source = source;
  }

  public FlagConfigBuilder addNamespace(ConfigNamespace namespace) {
    namespaces.add(namespace);
    return this;
  }

  public FlagConfig build() {
    return new FlagConfig(source, namespaces);
  }
}
