// Stand-in for the Phenotype flag store a config reads from (by kind). Nothing is stored here:
// flags keep their defaults.
package unnamed;

public final class FlagStorage {
  public final int kind;

  public FlagStorage(int kind) {
    this.kind = kind;
  }
}
