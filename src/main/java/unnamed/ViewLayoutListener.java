/*
 * Reacts to a layout change in one of two modes, fixed at construction. In a nonzero mode it runs
 * a callback, marks the ExpandableView expanded, and plays a fade-in, a move and a fade-out
 * together before unregistering itself. In mode 0 it stores a DraggableImageView's half sizes and
 * a drag margin taken from the display height.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.google.audio.hearing.visualization.accessibility.scribe.common.ui.DraggableImageView;

/** Helper class to listen to layout changes. */
public final class ViewLayoutListener implements View.OnLayoutChangeListener {
  public final Object callback;
  public final Object host;
  /**
   * Must match the constructor used: nonzero with the ExpandableView constructor and 0 with the
   * DraggableImageView one, or the casts below throw.
   */
  private final int mode;

  public ViewLayoutListener(ExpandableView view, Runnable r, int mode) {
    this.mode = mode;
    callback = r;
    host = view;
  }

  public ViewLayoutListener(DraggableImageView view, Context context, int mode) {
    this.mode = mode;
    callback = view;
    host = context;
  }

  @Override // android.view.View.OnLayoutChangeListener
  public final void onLayoutChange(View v, int left, int top, int right, int bottom,
      int oldLeft, int oldTop, int oldRight, int oldBottom) {
    if (mode != 0) {
      ((Runnable) callback).run();

      ((ExpandableView) host).onExpanded();

      ExpandableView expandableView = (ExpandableView) host;
      Animator alphaAnim = ObjectAnimator
          .ofFloat(expandableView.contentView, "alpha", 0.0f, 1.0f)
          .setDuration(350L);
      alphaAnim.setInterpolator(expandableView.interpolatorFor(Easing.STANDARD, 0.0f));
      // Moves the layer's centre onto the target centre, e.g. a target centre x of 500 and a layer
      // centre x of 300 give a shift of 200.
      float deltaX = expandableView.targetBounds.exactCenterX() - expandableView.movingLayer.centerX;
      float targetCenterY = expandableView.targetBounds.exactCenterY();
      MovingLayer movingLayer = expandableView.movingLayer;
      Animator translationAnim =
          movingLayer.animateTranslation(deltaX, targetCenterY - movingLayer.centerY, 0.0f);
      Animator fadingAnim = expandableView.fadingLayer.animateTo(0.0f);

      AnimatorSet set = new AnimatorSet();
      set.playTogether(alphaAnim, translationAnim, fadingAnim);
      set.addListener(new ConditionalAnimationEndListener(expandableView));
      expandableView.playAnimation(set);
      ((ExpandableView) host).removeOnLayoutChangeListener(this);
      return;
    } else {
      DraggableImageView draggableImageView = (DraggableImageView) callback;
      // Integer division truncates, so a height of 401 gives 200.
      draggableImageView.halfHeight = draggableImageView.getHeight() / 2;
      draggableImageView.halfWidth = draggableImageView.getWidth() / 2;

      Display defaultDisplay = ((WindowManager) ((Context) host).getSystemService("window"))
          .getDefaultDisplay();
      Point point1 = new Point();
      defaultDisplay.getSize(point1);
      // This is one fifth of the display height, e.g. 1920 gives 384.
      draggableImageView.dragMargin = point1.y / 5;
    }
  }
}
