/*
 * Ends a fragment view's animator run: when the animator finishes, it releases the view from the
 * container's transition, applies the operation's final state to the view when needed, and then
 * removes the animation record from its controller's manager. The constructor only stores its five
 * arguments, so onAnimationEnd is the only place where work happens.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentManager;

/**
 * Listener for the animations that run on the fragments
 */
public final class FragmentAnimatorListener extends AnimatorListenerAdapter {
    final ViewGroup container;
    final View view;
    final boolean isReveal;
    final Operation operation;
    final AnimationInfo info;

    public FragmentAnimatorListener(ViewGroup container, View view, boolean isReveal,
                                    Operation operation, AnimationInfo info) {
        this.container = container;
        this.view = view;
        this.isReveal = isReveal;
        this.operation = operation;
        this.info = info;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        View viewToAnimate = this.view;
        final ViewGroup container = this.container;
        // Ends the container's view transition for this view, which ViewGroup uses to release a
        // view it kept around during animation, and this happens before any state is applied.
        container.endViewTransition(viewToAnimate);
        // A revealing animation always applies the operation's final state, and a final state of 3
        // is applied even when not revealing; TableInfoFormatter receives the numeric state
        // unchanged.
        if (this.isReveal || this.operation.finalState == 3) {
            int state = this.operation.finalState;
            TableInfoFormatter.applyState(state, viewToAnimate, container);
        }
        AnimationInfo info = this.info;
        AnimationStrategy strategy = info.controller;
        // Dropping the record from the controller's manager closes this animation's bookkeeping;
        // log level 2 is Android's verbose level.
        strategy.manager.removeAnimation(info);
        if (FragmentManager.isLoggable(2))
            Log.v("FragmentManager",
                    "Animator from operation " + this.operation + " has ended.");
    }
}
