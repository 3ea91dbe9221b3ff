// Stand-in for the Phenotype flags client's storage constants (not served): a is the flag that marks
// a file kept in device-protected (direct boot) storage.
package unnamed;

public final class cif {
  public static final int a = 1;

  private cif() {}
}
