// Stand-in for com.google.firebase.database.Query as the broadcast code calls it: a (repo), b and
// path (the location), d() (its spec), e()/f() (add and remove a listener registration).
package unnamed;

public class Query {
  public final Repo a;
  public final Path b;
  public final Path path;

  public Query(Repo repo, Path path) {
    this.a = repo;
    this.b = path;
    this.path = path;
  }

  public QuerySpec d() {
    return new QuerySpec(b);
  }

  /** Registers the listener; it hears the current data first, then every change. */
  public void e(EventRegistration registration) {
    a.addEventRegistration(registration);
  }

  /** Removes a registration equal to the given one (same listener and spec). */
  public void f(EventRegistration registration) {
    a.removeEventRegistration(registration);
  }
}
