// Stand-in for the app-health ("AppDoctor") library's diagnosis: a named problem found at a check.
package unnamed;

public final class Diagnosis {
  private final String id;

  public Diagnosis(String id) {
    this.id = id;
  }

  public String getId() {
    return id;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Diagnosis && ((Diagnosis) o).id.equals(id);
  }

  @Override
  public int hashCode() {
    return id.hashCode();
  }

  @Override
  public String toString() {
    return id;
  }
}
