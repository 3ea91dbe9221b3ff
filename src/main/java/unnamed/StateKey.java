package unnamed;

/** A key of StateStore; keys are told apart by identity. */
public final class StateKey {
  public StateKey() {}
}
