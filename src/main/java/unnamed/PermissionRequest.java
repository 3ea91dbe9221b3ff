package unnamed;

/** A runtime permission to request, with the rationale dialog shown if the user denies it. */
public final class PermissionRequest {
  public final String permission;
  public final int titleRes;
  public final int messageRes;
  public final int buttonRes;
  public final Runnable onCancel;

  public PermissionRequest(PermissionRequestSpec spec) {
    this.permission = spec.permission;
    this.titleRes = spec.titleRes;
    this.messageRes = spec.messageRes;
    this.buttonRes = spec.buttonRes;
    this.onCancel = spec.onCancel;
  }

  public PermissionRequest(PermissionRequestBuilder builder) {
    this.permission = builder.permission;
    this.titleRes = builder.titleRes;
    this.messageRes = builder.summaryRes;
    this.buttonRes = 0;
    this.onCancel = builder.action;
  }
}
