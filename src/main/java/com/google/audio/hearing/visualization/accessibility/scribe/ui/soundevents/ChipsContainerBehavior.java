/*
 * Keeps a view inside a CoordinatorLayout aligned with its nearest visible sibling. The layout
 * calls layoutDependsOn for each sibling; it records every sibling that is not a
 * FloatingActionButton in chips and declares it a dependency. Removed dependencies are dropped
 * from the set. After any dependency change, removal or layout pass, alignToNearestChip sorts the
 * visible recorded views by LabelFunctions.VIEW_DISTANCE and hands the first to ChipAligner
 * together with the child's current Y.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.soundevents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Comparator;

import java.util.HashSet;

import unnamed.ChipAligner;
import unnamed.EntryFilter;
import unnamed.LabelFunctions;

/**
 * Behavior that aligns the child with the first visible view it depends on, ordered by
 * {@link LabelFunctions#VIEW_DISTANCE}. Floating action buttons are not tracked as dependencies.
 */
public class ChipsContainerBehavior extends CoordinatorLayout.Behavior {

    private final HashSet<View> chips = new HashSet<>();

    public ChipsContainerBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void alignToNearestChip(View fab) {
        // An invisible child is never moved; when no recorded view is visible, the stream is empty
        // and nothing happens.
        if (fab.getVisibility() != View.VISIBLE) {
            return;
        }

        float fabY = fab.getY();

        chips.stream()
                .filter(EntryFilter.IS_VISIBLE)
                .sorted(Comparator.comparing(LabelFunctions.VIEW_DISTANCE))
                .limit(1)
                .forEach(new ChipAligner(fab, fabY));
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        this.chips.remove(dependency);

        alignToNearestChip(child);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        alignToNearestChip(child);
        // Returning true tells the layout that the child may have moved.
        return true;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        alignToNearestChip(child);
        // Returning false leaves the layout's default placement of the child in effect.
        return false;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout coordinatorLayout, View child, View parent) {
        if (parent instanceof FloatingActionButton) {
            return false;
        }
        this.chips.add(parent);
        return true;
    }
}
