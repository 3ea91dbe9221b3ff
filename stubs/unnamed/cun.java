// Stand-in for the flag-commit provider handed to a Phenotype flag store (not served); the store only
// keeps it.
package unnamed;

public final class cun {}
