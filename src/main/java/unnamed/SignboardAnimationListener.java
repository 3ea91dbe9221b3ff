package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends the type-back signboard's slide-out (RecognitionBarController.stopListening): once the
 * container is out of sight it is hidden, the signboard counts as closed, and the dismiss listener
 * is told.
 */
public final class SignboardAnimationListener extends AnimatorListenerAdapter {
    private final SignboardController signboard;
    private final BarDispatchListener listener;

    public SignboardAnimationListener(SignboardController signboard, BarDispatchListener listener) {
        this.signboard = signboard;
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        signboard.containerLayout.animate().setListener(null);
        signboard.containerLayout.setVisibility(View.GONE);
        signboard.setKeyboardVisible(false);
        if (listener != null) {
            listener.dismiss();
        }
    }
}
