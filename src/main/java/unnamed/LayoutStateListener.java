package unnamed;

/** Told when the type-back box's layout state changed, once the new layout has been laid out. */
public interface LayoutStateListener {
  void onStateChanged();
}
