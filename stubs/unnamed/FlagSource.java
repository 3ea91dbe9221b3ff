// Stand-in for the Phenotype flag source a config reads from (by kind). Nothing is read here:
// flags keep their defaults.
package unnamed;

public final class FlagSource {
  public final int kind;

  public FlagSource(int kind) {
    this.kind = kind;
  }
}
