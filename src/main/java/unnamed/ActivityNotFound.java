package unnamed;

/** Thrown when no activity can show a page the app opens (AppUtils.openPrivacyPolicy). */
public class ActivityNotFound extends RuntimeException {
  public ActivityNotFound() {
    super();
  }
}
