package unnamed;

/** The state a StateStore keeps per key; a key with no entry reads as DEFAULT. */
public enum State {
  DEFAULT
}
