/*
 * Handles the signboard hide animation. At start it sets isVisible to false and attaches a global
 * layout listener built around the dismiss callback. At end it hides the container and resets its
 * translation, removes that same listener, and posts a switch runnable to the text flow when it
 * cannot scroll forward; it then updates the text flow padding. Keeping the listener in a field
 * ensures the instance removed is the one that was added.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.typeback.TypeBackContainerLayout;
import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

public final class SignboardAnimatorListener extends AnimatorListenerAdapter {
    final SignboardController presenter;
    final DismissCallback callback;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public SignboardAnimatorListener(SignboardController presenter, DismissCallback callback) {
        this.callback = callback;
        this.presenter = presenter;
        this.layoutListener = new LayoutListener(callback, 10, null);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        SignboardController presenter = this.presenter;
        TypeBackContainerLayout containerLayout = presenter.containerLayout;
        containerLayout.setVisibility(View.GONE);
        // Translation is reset so the next show starts from the laid-out position.
        containerLayout.setTranslationY(0f);
        containerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        ScrollTextFlowLayout textFlowLayout = presenter.textFlowLayout;
        if (!textFlowLayout.canScrollForward()) {
            textFlowLayout.runOnMainThread(new SwitchRunnable(textFlowLayout, 9));
        }
        presenter.updateTextFlowPadding();
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        SignboardController presenter = this.presenter;
        presenter.isVisible.setValue(Boolean.FALSE);
        presenter.containerLayout.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
    }
}
