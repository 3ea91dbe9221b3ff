// Stand-in for a Phenotype log-source namespace added to a flag config.
package unnamed;

public final class ConfigNamespace {
  public final String name;

  public ConfigNamespace(String name) {
    this.name = name;
  }
}
