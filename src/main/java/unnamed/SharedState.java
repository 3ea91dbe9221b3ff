package unnamed;

/** State shared between transcript views: a counter that is read and written under lock. */
public final class SharedState {
  public final Object lock = new Object();
  public int counter;
}
