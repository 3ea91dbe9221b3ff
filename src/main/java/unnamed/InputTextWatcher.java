/*
 * Text watcher whose behaviour is chosen by mode. In mode 0 it holds the SignboardController
 * through a WeakReference so the watcher does not keep it alive. It updates button visibility on
 * every change, flags sign-language input when inserted text overlaps sign locale spans, and logs
 * one session pause while the keyboard is visible. The EditText constructor stores the view
 * directly and starts with logged already true; with a nonzero mode both callbacks return without
 * touching the controller.
 */
package unnamed;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class InputTextWatcher implements TextWatcher {
    final Object owner;
    private final int mode;
    /**
     * logged makes the pause log fire at most once per watcher.
     */
    public boolean logged;

    public InputTextWatcher(SignboardController signboardController, int mode) {
        this.mode = mode;
        this.logged = false;
        this.owner = new WeakReference<>(signboardController);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (mode != 0) {
            if (!((EditText) owner).isInEditMode() && this.logged) {
                Placeholder note = Placeholder.NONE;
                return;
            }
            return;
        }
        // get() returns null once the controller has been collected, and then nothing happens.
        SignboardController controller = (SignboardController) ((WeakReference) owner).get();
        if (controller != null && !this.logged && controller.isKeyboardVisible()) {
            AsrEventLogger logger = controller.metrics;
            logger.logSessionPause(38);
            logger.setPaused(true);
            this.logged = true;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mode != 0) {
            return;
        }
        SignboardController controller = (SignboardController) ((WeakReference) owner).get();
        if (controller != null) {
            boolean isEmpty = s.length() == 0;
            // Receives true when the field has just become empty.
            controller.updateButtonVisibility(isEmpty);
            if (count > 0 && (s instanceof Spanned)) {
                // Only the inserted range from start to start+count is checked. Deletions (count
                // 0) leave the previous flag untouched.
                controller.isSignLanguageInput = !SignboardController.getSignLocaleSpans((Spanned) s, start, count + start).isEmpty();
            }
        }
    }

    public InputTextWatcher(EditText editText, int mode) {
        this.mode = mode;
        this.owner = editText;
        this.logged = true;
    }
}
