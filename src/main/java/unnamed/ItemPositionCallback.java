package unnamed;

/**
 * A callback handed the adapter position of an item (VibroCallback sends the sound event at that
 * position to Vibro). The constructor argument is not used by any subclass in the tree.
 */
public abstract class ItemPositionCallback {
  public ItemPositionCallback(Object unused) {}

  public abstract void onItemPosition(int position);
}
