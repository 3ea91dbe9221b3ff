package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import org.joda.time.Duration;

/**
 * The full-display overlay that ScribeAccessibilityService puts up for a moment when the
 * accessibility button is clicked on Android 10. The service sizes and adds overlayView itself;
 * message 1, posted after OVERLAY_TIMEOUT, takes it down again.
 */
public final class FloatingWindow {
    /** How long the overlay stays up. Nothing in the tree gives the length; one second is used. */
    public static final Duration OVERLAY_TIMEOUT = Duration.standardSeconds(1L);

    public final Context context;
    public final View overlayView;
    public final WindowManager.LayoutParams layoutParams;
    public final Handler handler;

    public FloatingWindow(Context context) {
        this.context = context;
        this.overlayView = new View(context);
        this.layoutParams =
                new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                        PixelFormat.TRANSLUCENT);
        this.layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    removeOverlay();
                }
            }
        };
    }

    /** The height of the system navigation bar, or 0 where the platform names none. */
    public static int getNavigationBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return resId != 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    private void removeOverlay() {
        if (overlayView.isAttachedToWindow()) {
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).removeView(overlayView);
        }
    }
}
