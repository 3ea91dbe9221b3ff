// Stand-in for the Firebase Realtime Database's EventRegistration: a listener on a query. Two
// registrations are equal when they hold the same listener and spec, so a listener can be removed
// with a new registration built like the one that added it.
package unnamed;

import java.util.Objects;

public abstract class EventRegistration {
  final Repo repo;
  final QuerySpec spec;

  EventRegistration(Repo repo, QuerySpec spec) {
    this.repo = repo;
    this.spec = spec;
  }

  abstract Object listener();

  /** Called on the main thread right after registering, with the data at the spec's path. */
  abstract void raiseInitial(Object node);

  /** Called on the main thread when the data at the spec's path changed from before to after. */
  abstract void raise(Object before, Object after);

  DataSnapshot snapshot(Path path, Object node) {
    return new DataSnapshot(new DatabaseReference(repo, path), node);
  }

  @Override
  public boolean equals(Object o) {
    return o != null
        && o.getClass() == getClass()
        && ((EventRegistration) o).listener().equals(listener())
        && ((EventRegistration) o).spec.equals(spec);
  }

  @Override
  public int hashCode() {
    return Objects.hash(listener(), spec);
  }
}
