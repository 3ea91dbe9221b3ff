package unnamed;

/** The wall-clock time at which it was made, in epoch milliseconds. */
public final class WallClock {
  public final long epochMillis;

  public WallClock() {
    this.epochMillis = System.currentTimeMillis();
  }
}
