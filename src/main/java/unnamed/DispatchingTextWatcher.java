package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watchers of a conversation list item (kind 3) and of an editable conversation row (kind
 * 4). Their bodies are not in the tree.
 */
public final class DispatchingTextWatcher implements TextWatcher {
    private final int kind;
    public final Object owner;

    public DispatchingTextWatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (kind) {
            default:
                return;
        }
    }
}
