/*
 * Reacts to window focus changes in one of two ways, chosen by kind. Kinds 0 and 2 watch a
 * CustomSoundNameFragment's inputField for the first focus gain, post a task to that field and
 * unregister; focus loss leaves them registered. Kind 2 posts showKeyboard directly. Every other
 * kind logs a Firebase Analytics event named after the tracked activity's component, on both focus
 * gain and loss. The event carries the package, screen class, the tracker's hash code, the focus
 * flag and the current time.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class WindowFocusListener
        implements ViewTreeObserver.OnWindowFocusChangeListener {
    /**
     * Chooses the branch in onWindowFocusChanged. The constructor used does not limit it, so
     * target must still match what that branch casts to.
     */
    private final int kind;
    public final Object target;

    public WindowFocusListener(ActivityFocusTracker host, int kind) {
        this.kind = kind;
        this.target = host;
    }

    public WindowFocusListener(androidx.fragment.app.Fragment fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    public WindowFocusListener(CustomSoundNameFragment fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    @Override
    public final void onWindowFocusChanged(boolean focus) {
        // Kind 2 shows the custom sound name fragment's keyboard on the first focus gain, then
        // unregisters itself.
        if (kind == 2) {
            if (focus) {
                CustomSoundNameFragment fragment = (CustomSoundNameFragment) this.target;
                fragment.inputField.post(fragment::showKeyboard);
                // Removing itself means later focus gains do not post the keyboard again.
                fragment.inputField.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
            }
            return;
        }
        if (kind != 0) {
            ActivityFocusTracker host = (ActivityFocusTracker) this.target;
            ActivityFocusTracker owner = host;
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(owner.getContext());
            // The short component string becomes the event name, so each activity logs under its
            // own event.
            String name = owner.activity.getComponentName().toShortString();
            Activity activity = owner.activity;
            Bundle params = new Bundle();
            params.putString("packageName", activity.getComponentName().getPackageName());
            params.putString("screenName", activity.getComponentName().getShortClassName());
            params.putInt("hash", host.hashCode());
            params.putBoolean("focus", focus);
            // This is wall-clock time from System.currentTimeMillis, so it can jump if the device
            // clock changes.
            params.putLong("timeInMillis", System.currentTimeMillis());
            analytics.logEvent(name, params);
        } else if (focus) {
            ((CustomSoundNameFragment) this.target).inputField.post(new DeferredRunnable(this, 2));
            ((CustomSoundNameFragment) this.target).inputField.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
        }
    }
}
