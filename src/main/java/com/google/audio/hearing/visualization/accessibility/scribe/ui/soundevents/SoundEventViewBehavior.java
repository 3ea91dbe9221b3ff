package com.google.audio.hearing.visualization.accessibility.scribe.ui.soundevents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.audio.hearing.visualization.accessibility.scribe.R;

import java.util.Comparator;

import java.util.HashSet;

import unnamed.EventConsumer;
import unnamed.EventFilter;
import unnamed.EventFunction;
import unnamed.SoundEventView;
import unnamed.ViewBehaviorBase;

/**
 * Behavior that updates its child view from the sound event views it depends on. Looks for any
 * view that is the type of (or extension of) SoundEventView. Also looks for and responds to any
 * view containing R.id.sound_event_view_id.
 */
public class SoundEventViewBehavior<V extends View> extends ViewBehaviorBase<V> {

  /**
   * Dependencies recorded by isDependencyView; a set, so checking the same view again adds it only
   * once.
   */
  private final HashSet<View> views = new HashSet<>();

  // mandatory constructor for behavior instantiation
  public SoundEventViewBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private void updateVisibleEvent(View child) {
    // Hidden children are not updated.
    if (child.getVisibility() != View.VISIBLE) {
      return;
    }
    // If no recorded view passes the filter, nothing is applied and the child keeps its previous
    // state.
    views.stream()
        .filter(new EventFilter(17))
        .map(new EventFunction(17))
        .sorted(Comparator.comparing(new EventFunction(18)))
        // only the first element in sort order is applied to the child
        .limit(1L)
        .forEach(new EventConsumer(child, 3));
  }

  @Override
  public final void onDependentViewRemoved(
      CoordinatorLayout parent, View child, View dependency) {
    views.remove(dependency);
    views.remove(dependency.findViewById(R.id.sound_event_view_id));
    updateVisibleEvent(child);
  }

  @Override
  public final boolean onDependentViewChanged(
      CoordinatorLayout parent, View child, View dependency) {
    updateVisibleEvent(child);
    // Tells CoordinatorLayout the child may have changed after each dependency change.
    return true;
  }

  @Override
  public final boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
    updateVisibleEvent(child);
    // False leaves the child's layout to CoordinatorLayout's default handling.
    return false;
  }

  @Override
  public final boolean isDependencyView(View dependency) {
    // Checked before the type test, so when the id is found, the inner view with that id is
    // recorded instead of the dependency.
    if (dependency.findViewById(R.id.sound_event_view_id) != null) {
      views.add(dependency.findViewById(R.id.sound_event_view_id));
      return true;
    }

    if (dependency instanceof SoundEventView) {
      views.add(dependency);
      return true;
    }
    return false;
  }
}
