package com.google.audio.hearing.visualization.accessibility.scribe.ui;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The bottom bar of the transcription screen. It remembers whether it is shown (expanded), so
 * controllers can lay out the transcript above it.
 */
public class ScribeBottomAppBar extends BottomAppBar {
  /** True once the bar has been shown and can anchor tooltips. */
  public boolean ready;
  /** True while the bar is shown in full. */
  public boolean expanded;

  public ScribeBottomAppBar(Context context) {
    super(context);
  }

  public ScribeBottomAppBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ScribeBottomAppBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /** Shows the bar in full. */
  public void expand() {
    performShow();
    expanded = true;
    ready = true;
  }

  /** Slides the bar away; expand() brings it back. */
  public void reset() {
    performHide();
    expanded = false;
    ready = false;
  }

  /**
   * Set by callers that move the FAB alignment and want the menu to follow it. Material 1.4.0 keeps
   * its own flag private; setFabAlignmentMode there moves the menu itself.
   */
  public boolean menuAnimatingWithFabAlignmentMode;

  /** The animator a caller runs for a FAB alignment change, so a later change can cancel it. */
  public Animator modeAnimator;

  /** Duration of the FAB alignment animation (Material 1.4.0 uses 300 ms). */
  public long getFabAlignmentAnimationDuration() {
    return 300L;
  }

  /**
   * The floating action button anchored to this bar in its CoordinatorLayout, or null when the bar
   * is not in one or nothing is anchored to it.
   */
  public FloatingActionButton findDependentFab() {
    if (!(getParent() instanceof CoordinatorLayout)) {
      return null;
    }
    for (View view : ((CoordinatorLayout) getParent()).getDependents(this)) {
      if (view instanceof FloatingActionButton) {
        return (FloatingActionButton) view;
      }
    }
    return null;
  }

  /**
   * Horizontal offset of the FAB for an alignment mode: 0 when centred; for the end mode half the
   * width less the end offset, mirrored in right-to-left layouts.
   */
  public float getFabTranslationX(int fabAlignmentMode) {
    if (fabAlignmentMode != FAB_ALIGNMENT_MODE_END) {
      return 0f;
    }
    boolean isRtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    int offset = getResources().getDimensionPixelOffset(
        com.google.android.material.R.dimen.mtrl_bottomappbar_fabOffsetEndMode);
    return (getMeasuredWidth() / 2 - offset) * (isRtl ? -1 : 1);
  }

  /**
   * Marks the start of a caller-driven alignment animation. Material 1.4.0 tells only its own
   * package-private listeners, so there is nothing to notify here.
   */
  public void dispatchAnimationStart() {
  }

  /**
   * The interpolator a theme attribute names, or the default when the theme sets none or names
   * something that is not an interpolator resource.
   */
  public static TimeInterpolator resolveThemeInterpolator(
      Context context, int attrResId, TimeInterpolator defaultInterpolator) {
    TypedValue value = new TypedValue();
    if (context.getTheme().resolveAttribute(attrResId, value, true)
        && value.type == TypedValue.TYPE_STRING && value.resourceId != 0) {
      try {
        return AnimationUtils.loadInterpolator(context, value.resourceId);
      } catch (RuntimeException e) {
        return defaultInterpolator;
      }
    }
    return defaultInterpolator;
  }
}
