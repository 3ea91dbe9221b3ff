/*
 * Ties a scroll layout listener to the lifetime of an animation: it is added to the spacer view's
 * tree observer at the start and removed at the end. At the end, the spacer is also hidden and its
 * translation reset. A delayed update is scheduled if the text flow is not scrolled to its end,
 * the focused state is set false, and the layout is updated.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewTreeObserver;

public final class TypeBackAnimatorListener extends AnimatorListenerAdapter {
  final TypeBackScroller scroller;
  final TypeBackViewController owner;

  private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

  public TypeBackAnimatorListener(TypeBackViewController owner, TypeBackScroller scroller) {
    super();
    this.scroller = scroller;
    this.owner = owner;
    // Built once, so the instance removed at the end is the same one added at the start; removal
    // matches by instance.
    this.layoutListener = new ScrollLayoutListener(scroller, 8, null);
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    this.owner.spacerView.setVisibility(View.GONE);
    this.owner.spacerView.setTranslationY(0.0f);
    this.owner.spacerView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
    if (!this.owner.textFlowLayout.isScrolledToEnd()) {
      this.owner.textFlowLayout.scheduleUpdate(new DelayedCall(this.owner.textFlowLayout, 1));
    }

    this.owner.focusedState.setValue(false);
    TypeBackViewController controller = this.owner;
    ScribeUtils2.updateLayout(controller.textFlowLayout, controller.backgroundView, false);
  }

  @Override
  public void onAnimationStart(Animator animation) {
    this.owner.spacerView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
  }
}
