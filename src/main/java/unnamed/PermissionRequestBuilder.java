package unnamed;

/**
 * The values of one permission request, set one by one before PermissionRequest fixes them:
 * summaryRes is the rationale message (0 for none), action runs when the user dismisses the
 * rationale dialog without opening the settings.
 */
public final class PermissionRequestBuilder {
  public String permission;
  public int titleRes;
  public int summaryRes;
  public Runnable action = () -> {};
}
