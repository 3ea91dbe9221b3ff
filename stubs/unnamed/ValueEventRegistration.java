// Stand-in for the Firebase Realtime Database's ValueEventRegistration: hands the whole node to a
// ValueEventListener, first as it is, then after every change.
package unnamed;

public final class ValueEventRegistration extends EventRegistration {
  private final ValueEventListener listener;

  public ValueEventRegistration(Repo repo, ValueEventListener listener, QuerySpec spec) {
    super(repo, spec);
    this.listener = listener;
  }

  @Override
  Object listener() {
    return listener;
  }

  @Override
  void raiseInitial(Object node) {
    listener.onDataChange(snapshot(spec.path, node));
  }

  @Override
  void raise(Object before, Object after) {
    listener.onDataChange(snapshot(spec.path, after));
  }
}
