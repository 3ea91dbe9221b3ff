package unnamed;

/** A key of StateStore with its state. */
public final class StateEntry {
  public final StateKey key;
  public final State state;

  public StateEntry(StateKey key, State state) {
    this.key = key;
    this.state = state;
  }
}
