package unnamed;

/**
 * Stands in for the argument check Firebase Auth runs on the app it is handed
 * (Preconditions.checkNotNull): a null app throws NullPointerException.
 */
public final class Validators {
  public static FirebaseApp checkApp(FirebaseApp app) {
    if (app == null) {
      throw new NullPointerException("null reference");
    }
    return app;
  }

  private Validators() {}
}
