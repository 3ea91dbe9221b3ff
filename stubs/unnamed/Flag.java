// Stand-in for a Phenotype flag (PhenotypeFlag) as the Scribe flags read it: get().
package unnamed;

public interface Flag {
  Object get();
}
