/*
 * Creates a snackbar on top of fcv. make() walks up from a view to pick a parent view group,
 * inflates one of two content layouts, sets the message and stores the duration in k. a() passes k
 * to the accessibility manager, which can lengthen it to match the user's accessibility timeout
 * setting.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class CustomSnackbar extends fcv {
    /**
     * make() uses the second layout only when both entries resolve to a resource.
     */
    private static final int[] THEME_ATTRS = {2130969998, 2130970001};
    private final AccessibilityManager accessibilityManager;

    private CustomSnackbar(Context context, ViewGroup viewGroup, View view, SnackbarContentLayout snackbarContentLayout) {
        super(context, viewGroup, view, snackbarContentLayout);
        // Taken from the parent group's context, not from the context given to make().
        this.accessibilityManager = (AccessibilityManager) viewGroup.getContext().getSystemService("accessibility");
    }

    public static CustomSnackbar make(Context context, View view, CharSequence charSequence, int duration) {
        // Walk up the hierarchy: a CoordinatorLayout or the content frame wins, otherwise the outermost FrameLayout.
        ViewGroup viewGroup = null;
        while (true) {
            if (view instanceof CoordinatorLayout) {
                viewGroup = (ViewGroup) view;
                break;
            }
            // Example: a view in FrameLayout A inside FrameLayout B, with no coordinator and
            // neither layout having that id, ends with B.
            if (view instanceof FrameLayout) {
                if (view.getId() == 16908290) {
                    viewGroup = (ViewGroup) view;
                    break;
                }
                viewGroup = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
            if (view == null) {
                break;
            }
        }
        // A null starting view, or a path without either layout type, ends here.
        if (viewGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        if (context == null) {
            context = viewGroup.getContext();
        }
        LayoutInflater from = LayoutInflater.from(context);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(THEME_ATTRS);
        int resourceId = obtainStyledAttributes.getResourceId(0, -1);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, -1);
        obtainStyledAttributes.recycle();
        // A missing attribute reads as -1, so one missing entry is enough to fall back to the
        // first layout.
        SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) from.inflate((resourceId == -1 || resourceId2 == -1) ? 2131623982 : 2131624075, viewGroup, false);
        CustomSnackbar customSnackbar = new CustomSnackbar(context, viewGroup, snackbarContentLayout, snackbarContentLayout);
        ((SnackbarContentLayout) customSnackbar.j.getChildAt(0)).a.setText(charSequence);
        customSnackbar.k = duration;
        return customSnackbar;
    }

    @Override // unnamed.fcv
    public final int a() {
        return this.accessibilityManager.getRecommendedTimeoutMillis(this.k, 3);
    }
}
