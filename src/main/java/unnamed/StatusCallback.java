package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Receives a Status result through its single callback method.
 */
public interface StatusCallback {
    void onStatusResult(Status status);
}
