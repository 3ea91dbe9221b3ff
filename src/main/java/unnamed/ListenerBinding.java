package unnamed;

public final class ListenerBinding implements gpy, gqt, grc {
  private grk holder;

  public ListenerBinding() {
    throw null;
  }

  /**
   * The marker array is never read; it only selects this constructor.
   */
  public ListenerBinding(byte[] marker) {
    this.holder = grh.c(gqv.a);
  }

  @Override
  public gqf a() {
    return (gqf) holder.a();
  }
}
