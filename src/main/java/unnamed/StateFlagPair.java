/*
 * Immutable pair of a State and a ready flag, fixed at construction.
 */
package unnamed;

final class StateFlagPair {
  public final State state;
  public final boolean ready;

  public StateFlagPair(State state, boolean ready) {
    this.state = state;
    this.ready = ready;
  }
}
