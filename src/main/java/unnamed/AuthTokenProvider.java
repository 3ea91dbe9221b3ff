/*
 * Supplies auth tokens as tasks and accepts a listener for state changes.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface AuthTokenProvider {
    Task getToken(boolean z);

    void setStateListener(StateListener listener);
}
