package unnamed;

/**
 * The second part LooperBuilder(PointF) fills in with DEFAULT. Nothing in the tree reads more of
 * it than that instance.
 */
public final class PointAnchor {
  public static final PointAnchor DEFAULT = new PointAnchor();

  private PointAnchor() {}
}
