/*
 * Static helpers that hand accessibility delegates to ViewCompat and announce text from a view,
 * plus the table of view ids androidx.core uses for custom accessibility actions.
 */
package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

/** ViewCompat accessibility helpers. */
public final class ViewAccessibility {

    /** The view ids ViewCompat gives custom accessibility actions, as in androidx.core. */
    public static final int[] ACTION_IDS = {
        androidx.core.R.id.accessibility_custom_action_0, androidx.core.R.id.accessibility_custom_action_1,
        androidx.core.R.id.accessibility_custom_action_2, androidx.core.R.id.accessibility_custom_action_3,
        androidx.core.R.id.accessibility_custom_action_4, androidx.core.R.id.accessibility_custom_action_5,
        androidx.core.R.id.accessibility_custom_action_6, androidx.core.R.id.accessibility_custom_action_7,
        androidx.core.R.id.accessibility_custom_action_8, androidx.core.R.id.accessibility_custom_action_9,
        androidx.core.R.id.accessibility_custom_action_10, androidx.core.R.id.accessibility_custom_action_11,
        androidx.core.R.id.accessibility_custom_action_12, androidx.core.R.id.accessibility_custom_action_13,
        androidx.core.R.id.accessibility_custom_action_14, androidx.core.R.id.accessibility_custom_action_15,
        androidx.core.R.id.accessibility_custom_action_16, androidx.core.R.id.accessibility_custom_action_17,
        androidx.core.R.id.accessibility_custom_action_18, androidx.core.R.id.accessibility_custom_action_19,
        androidx.core.R.id.accessibility_custom_action_20, androidx.core.R.id.accessibility_custom_action_21,
        androidx.core.R.id.accessibility_custom_action_22, androidx.core.R.id.accessibility_custom_action_23,
        androidx.core.R.id.accessibility_custom_action_24, androidx.core.R.id.accessibility_custom_action_25,
        androidx.core.R.id.accessibility_custom_action_26, androidx.core.R.id.accessibility_custom_action_27,
        androidx.core.R.id.accessibility_custom_action_28, androidx.core.R.id.accessibility_custom_action_29,
        androidx.core.R.id.accessibility_custom_action_30, androidx.core.R.id.accessibility_custom_action_31
    };

    /**
     * No instances; every member is static.
     */
    private ViewAccessibility() {
    }

    /**
     * Passes the delegate straight to ViewCompat; setAccessibilityDelegate below makes the same
     * call, so either name gives the same result.
     */
    public static void setDelegate(View view, AccessibilityDelegateCompat delegate) {
        // ViewCompat wraps the compat delegate in a platform delegate, so its callbacks run for
        // the framework's accessibility requests on this view.
        ViewCompat.setAccessibilityDelegate(view, delegate);
    }

    /**
     * Identical to setDelegate.
     */
    public static void setAccessibilityDelegate(View view, AccessibilityDelegateCompat delegate) {
        ViewCompat.setAccessibilityDelegate(view, delegate);
    }

    /** Has accessibility services speak the text. */
    public static void announce(View view, CharSequence text) {
        // View.announceForAccessibility sends an accessibility event of the announcement type from
        // this view; when accessibility is off the call does nothing.
        view.announceForAccessibility(text);
    }
}
