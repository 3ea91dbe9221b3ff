/*
 * Holds one snackbar's duration, paused flag and holder for SnackbarManager. The first constructor
 * wraps the callback in a WeakReference, the form that matches() and the manager read back. The
 * button constructor starts unpaused with duration 0.
 */
package unnamed;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.lang.ref.WeakReference;

public final class SnackbarRecord {
    // Either a WeakReference to the callback or the button given to the second constructor.
    public final Object holder;
    public int durationMs;
    public boolean paused;

    public SnackbarRecord(int i, ActivityHolder callback) {
        this.holder = new WeakReference<>(callback);
        this.durationMs = i;
    }

    final boolean matches(ActivityHolder snackbarCallback) {
        return snackbarCallback != null && ((WeakReference) this.holder).get() == snackbarCallback;
    }

    public SnackbarRecord(FloatingActionButton floatingActionButton) {
        this.paused = false;
        this.durationMs = 0;
        this.holder = floatingActionButton;
    }
}
