/*
 * Handler that, on message code 1, removes a view from the window manager, but only if that view
 * is still reachable and currently shown.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

public final class DismissHandler extends Handler {
    private final Context context;
    /**
     * Weak, so a queued message does not keep the view alive.
     */
    private final WeakReference viewRef;

    public DismissHandler(Context context2, View view) {
        context = context2;
        viewRef = new WeakReference<>(view);
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 1) {
            View view = (View) viewRef.get();
            if (view != null && view.isShown()) {
                // Drops every other pending message and callback on this handler, so none runs
                // after the view is gone.
                removeCallbacksAndMessages(null);
                ((WindowManager) context.getSystemService("window")).removeViewImmediate(view);
            }
        }
    }
}
