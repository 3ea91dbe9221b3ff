package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * SignboardController's text watcher on its edit text (kind 0). The controller clears
 * {@code logged} on every successful start; the watcher's own body is not in the tree.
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
    public final void afterTextChanged(Editable s) {}
}
