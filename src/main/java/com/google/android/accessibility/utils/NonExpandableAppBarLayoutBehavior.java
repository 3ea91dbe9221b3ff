package com.google.android.accessibility.utils;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/** Behavior of an AppBarLayout that is not expandable. */
public class NonExpandableAppBarLayoutBehavior extends AppBarLayout.Behavior {

    /**
     * Each override here is final and returns false for any arguments, so subclasses cannot bring
     * back the base behavior for these three calls.
     */
    @Override
    public final boolean u(CoordinatorLayout parent, AppBarLayout abl, View target, int dx, int dy) {
        return false;
    }

    @Override
    public final boolean i(CoordinatorLayout parent, View appBarLayout, View directTargetChild, View target, int nestedScrollAxes, int type) {
        return false;
    }

    @Override
    public final boolean j(CoordinatorLayout parent, View appBarLayout, MotionEvent ev) {
        return false;
    }
}
