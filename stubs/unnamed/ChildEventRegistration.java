// Stand-in for the Firebase Realtime Database's ChildEventRegistration: tells a ChildEventListener
// which children of the node were added, changed or removed (children in key order; the previous
// child's key goes with each added or changed one). Existing children count as added on register.
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.SortedMap;

public final class ChildEventRegistration extends EventRegistration {
  private final ChildEventListener listener;

  public ChildEventRegistration(Repo repo, ChildEventListener listener, QuerySpec spec) {
    super(repo, spec);
    this.listener = listener;
  }

  @Override
  Object listener() {
    return listener;
  }

  @Override
  void raiseInitial(Object node) {
    raise(null, node);
  }

  @Override
  void raise(Object before, Object after) {
    SortedMap<String, Object> oldChildren = children(before);
    SortedMap<String, Object> newChildren = children(after);
    for (Map.Entry<String, Object> old : oldChildren.entrySet()) {
      if (!newChildren.containsKey(old.getKey())) {
        listener.onChildRemoved(snapshot(spec.path.d(ChildKey.d(old.getKey())), old.getValue()));
      }
    }
    String previous = null;
    for (Map.Entry<String, Object> child : newChildren.entrySet()) {
      String key = child.getKey();
      DataSnapshot snapshot = snapshot(spec.path.d(ChildKey.d(key)), child.getValue());
      if (!oldChildren.containsKey(key)) {
        listener.onChildAdded(snapshot, previous);
      } else if (!Objects.equals(oldChildren.get(key), child.getValue())) {
        listener.onChildChanged(snapshot, previous);
      }
      previous = key;
    }
  }

  @SuppressWarnings("unchecked")
  private static SortedMap<String, Object> children(Object node) {
    return node instanceof SortedMap
        ? (SortedMap<String, Object>) node
        : Collections.emptySortedMap();
  }
}
