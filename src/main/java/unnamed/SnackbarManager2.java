/*
 * Shows short text messages as Material Snackbars on one host view, one at a time. show displays a
 * message at once when none is current and otherwise adds it to an ordered queue that holds no
 * duplicates. SnackbarQueueCallback, added to each bar, clears the current message when that bar
 * is dismissed and calls show for the next queued one. current and currentBar are set and cleared
 * together. onStop empties the queue and dismisses the bar that is showing; the other lifecycle
 * methods do nothing.
 */
package unnamed;

import android.view.ContextThemeWrapper;
import android.view.View;


import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarManager2 implements DefaultLifecycleObserver {
    /**
     * Null while no message is showing, and show reads that null as permission to display at once.
     */
    public TextMessage current;
    public Snackbar currentBar;
    /**
     * Attached to a new bar only if visible at show time.
     */
    public View anchorView;
    /**
     * One instance for the whole manager, so the removeCallback in show detaches exactly the
     * callback added earlier.
     */
    public final BaseTransientBottomBar.BaseCallback callback = new SnackbarQueueCallback(this);
    private final View hostView;
    /**
     * Insertion order gives first-in, first-out display. TextMessage equality lets the set drop
     * repeats.
     */
    public final Set queue;

    public SnackbarManager2(View view) {
        this.hostView = view;
        this.queue = new LinkedHashSet();
    }

    /**
     * i is stored as the message's duration and also picks the style: 2 and 3 get themed bars, any
     * other value gets the plain one.
     */
    public final void show(CharSequence charSequence, int i) {
        if (i == 3) {
            // A new message of this kind replaces any pending or showing one of the same kind.
            this.queue.removeIf(new SwitchPredicate(20));
            TextMessage textMessage = this.current;
            if (textMessage != null && textMessage.duration == 3) {
                Snackbar bar = this.currentBar;
                // The fields are cleared and the callback removed before dismissing. Without that,
                // the dismissal would not pull a queued message, and the new message shows right
                // away because current is now null.
                this.current = null;
                this.currentBar = null;
                if (bar != null) {
                    bar.removeCallback(this.callback);
                    bar.dismiss();
                }
            }
        }
        TextMessage textMessage2 = new TextMessage(charSequence, i);
        TextMessage textMessage3 = this.current;
        if (textMessage3 != null) {
            // While a bar is showing, an equal message is dropped and a different one is queued
            // once. For example, showing ("Saved", 1) and calling show("Saved", 1) again does
            // nothing.
            if (!textMessage3.equals(textMessage2)) {
                Set set = this.queue;
                if (!set.contains(textMessage2)) {
                    set.add(textMessage2);
                }
            }
            return;
        }
        this.current = textMessage2;
        // With i 2, type is 1 and the second themed bar is used. With i 3, type is 2 and the first
        // themed bar is used. Other values build the plain bar.
        int type = i - 1;
        Snackbar snackbar;
        if (type != 1) {
            View host = this.hostView;
            if (type != 2) {
                // Duration -1 is Snackbar.LENGTH_SHORT.
                snackbar = ResponseStoreHolder.makeSnackbarWithText(host, charSequence, -1);
            } else {
                snackbar = Snackbar.make(new ContextThemeWrapper(host.getContext(), 2132019119), host, charSequence, -1);
                ResponseStoreHolder.applyGravity(snackbar, true);
                // Live region 2 is View.ACCESSIBILITY_LIVE_REGION_ASSERTIVE, so screen readers
                // announce the text at once.
                snackbar.getView().setAccessibilityLiveRegion(2);
                ResponseStoreHolder.fixTextAlignment(snackbar);
            }
        } else {
            View host = this.hostView;
            snackbar = Snackbar.make(new ContextThemeWrapper(host.getContext(), 2132019122), host, charSequence, -1);
            ResponseStoreHolder.applyGravity(snackbar, true);
            snackbar.getView().setAccessibilityLiveRegion(2);
            ResponseStoreHolder.fixTextAlignment(snackbar);
        }
        this.currentBar = snackbar;
        View view = this.anchorView;
        // Visibility 0 is View.VISIBLE; an invisible or gone anchor is ignored.
        if (view != null && view.getVisibility() == 0) {
            View view2 = this.anchorView;
            snackbar.setAnchorView(view2);
        }
        BaseTransientBottomBar.BaseCallback snackbarCallback = this.callback;
        if (snackbarCallback != null) {
            snackbar.addCallback(snackbarCallback);
        }
        snackbar.show();
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        // currentBar is nulled before dismiss, so the callback's equality check fails and no
        // queued message is shown after stop.
        this.queue.clear();
        Snackbar bar = this.currentBar;
        this.currentBar = null;
        this.current = null;
        if (bar != null) {
            bar.dismiss();
        }
    }
}
