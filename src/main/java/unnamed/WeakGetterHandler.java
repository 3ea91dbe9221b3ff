package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that holds its target weakly, so queued messages never keep the target (an
 * activity) alive; messages arriving after the target is gone are dropped.
 */
public abstract class WeakGetterHandler extends Handler {
    private final WeakReference<Object> target;

    protected WeakGetterHandler(Object target) {
        super(Looper.getMainLooper());
        this.target = new WeakReference<>(target);
    }

    @Override
    public final void handleMessage(Message message) {
        Object value = target.get();
        if (value != null) {
            handleTargetMessage(message, value);
        }
    }

    /** Handles a message for the target, which is still alive. */
    protected abstract void handleTargetMessage(Message message, Object target);
}
