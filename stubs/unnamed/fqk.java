// Stand-in for the Phenotype flags client's flag stabilities (not served).
package unnamed;

public enum fqk {
  PROCESS_STABLE,
}
