/*
 * Keeps an app bar from expanding or collapsing by declining the flings, nested scrolls and
 * touches that the parent layout offers; each override is final and returns false.
 */
package com.google.android.accessibility.utils;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/** Behavior of an AppBarLayout that is not expandable. */
public class NonExpandableAppBarLayoutBehavior extends AppBarLayout.Behavior {

    @Override
    public final boolean onNestedPreFling(CoordinatorLayout parent, AppBarLayout abl, View target, float dx, float dy) {
        return false;
    }

    /**
     * Declining here means the parent sends this behavior none of the later nested-scroll
     * callbacks for that scroll.
     */
    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout appBarLayout, View directTargetChild, View target, int nestedScrollAxes, int type) {
        return false;
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout appBarLayout, MotionEvent ev) {
        // False leaves touches to the children rather than letting the bar be dragged.
        return false;
    }
}
