package unnamed;

/**
 * The values of one permission request, set one by one before they are fixed in a
 * PermissionRequest. messageRes 0 means no rationale dialog on denial.
 */
public final class PermissionRequestSpec {
  public String permission;
  public int titleRes;
  public int messageRes;
  /** A string the message takes as its format argument, or 0 for none. */
  public int buttonRes;
  /** Runs when the user dismisses the rationale dialog without opening the settings. */
  public Runnable onCancel = () -> {};
}
