// Stand-in for the Phenotype config handed to a flag store (not served); the store only keeps it.
package unnamed;

public final class hne {}
