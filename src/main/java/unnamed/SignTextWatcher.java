package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * SignboardController's text watcher on its edit text (kind 0): the panel's buttons follow whether
 * there is typed text. The controller clears {@code logged} on every successful start; the first
 * text typed after a start sets it.
 */
public final class SignTextWatcher implements TextWatcher {
    private final int kind;
    public final Object owner;
    public boolean logged;

    public SignTextWatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable s) {
        SignboardController controller = (SignboardController) owner;
        boolean empty = TextUtils.isEmpty(s);
        // Empty text shows cancel; typed text shows undo and the keyboard button instead.
        controller.updateButtonVisibility(empty);
        if (!empty) {
            logged = true;
        }
    }
}
