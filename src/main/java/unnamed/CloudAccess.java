package unnamed;

import android.content.Context;

/** The context through which the cloud speech factory reaches the Cloud Speech service. */
public final class CloudAccess {
  public final Context context;

  public CloudAccess(Context context) {
    this.context = context;
  }
}
