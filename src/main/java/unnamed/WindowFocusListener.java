package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewTreeObserver;

public final class WindowFocusListener
        implements ViewTreeObserver.OnWindowFocusChangeListener {
    private final int kind;
    public final Object target;

    public WindowFocusListener(ActivityFocusTracker host, int kind) {
        this.kind = kind;
        this.target = host;
    }

    public WindowFocusListener(SoundNameFragment fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    @Override
    public final void onWindowFocusChanged(boolean focus) {
        // Kinds other than 0 log each focus change under the short component name. They record
        // package, short class name, this tracker's hash, the focus flag and wall-clock time. Kind
        // 0 acts on the first focus gain only: it posts a DeferredRunnable and then unregisters
        // itself.
        if (kind != 0) {
            ActivityFocusTracker host = (ActivityFocusTracker) this.target;
            ActivityFocusTracker owner = host;
            ScreenEventLogger analytics = ScreenEventLogger.getInstance(owner.getContext());
            String name = owner.activity.getComponentName().toShortString();
            Activity activity = owner.activity;
            Bundle params = new Bundle();
            params.putString("packageName", activity.getComponentName().getPackageName());
            params.putString("screenName", activity.getComponentName().getShortClassName());
            params.putInt("hash", host.hashCode());
            params.putBoolean("focus", focus);
            params.putLong("timeInMillis", System.currentTimeMillis());
            analytics.logEvent(name, params);
        } else if (focus) {
            ((SoundNameFragment) this.target).nameInput.post(new DeferredRunnable(this, 2));
            ((SoundNameFragment) this.target).nameInput.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
        }
    }
}
