package unnamed;

/**
 * AppComponent2 wires, besides the few bindings its entry points hand out, a larger graph (a
 * logging and metrics pipeline over absent configuration Optionals) whose targets are not in the
 * tree: the factory classes it names keep only their inputs and an id. If such a binding is asked
 * for, its factory fails here, naming itself.
 */
final class MissingBindings {

  static IllegalStateException notInBuild(String factory, int id) {
    return new IllegalStateException(
        "binding " + factory + "#" + id + " of the application component is not in this build");
  }

  private MissingBindings() {}
}
