package unnamed;

/**
 * AppComponent2 wires, besides the few bindings its entry points hand out, a larger graph whose
 * targets (an analytics and event-logging pipeline built from its configuration Optionals) are not
 * in the tree: the factory classes it names keep only their inputs and an id. Such a binding is
 * never asked for by anything in the tree; if it ever is, its factory fails here, naming itself.
 */
final class MissingBindings {

  static IllegalStateException notInBuild(String factory, int id) {
    return new IllegalStateException(
        "binding " + factory + "#" + id + " of the application component is not in this build");
  }

  private MissingBindings() {}
}
