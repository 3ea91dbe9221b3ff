package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that holds its target weakly, so pending messages never keep the target
 * alive. Messages that arrive after the target is gone are dropped.
 */
public abstract class StateHandlerBase extends Handler {
    private final WeakReference<Object> targetRef;

    protected StateHandlerBase(Object target) {
        super(Looper.getMainLooper());
        this.targetRef = new WeakReference<>(target);
    }

    @Override
    public final void handleMessage(Message msg) {
        Object target = targetRef.get();
        if (target != null) {
            handleMessage(msg, target);
        }
    }

    protected abstract void handleMessage(Message msg, Object target);
}
