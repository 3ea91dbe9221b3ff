package unnamed;

/** Owner of a floating tip that is told when the user dismisses it. */
public interface ToastOwner {
  void handleDismiss();
}
