package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watchers of a conversation list item (kind 3: the typed text becomes the item's text, which
 * holds it for its session) and of an editable conversation row (kind 4: its hint follows the
 * text).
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
        // Both kinds act on the text once it has changed.
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both kinds act on the text once it has changed.
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (kind) {
            case 3:
                ((TranscriptItem) owner).setText(s.toString());
                return;
            case 4:
                ((EditableConversationListRow) owner).updateHint(s);
                return;
            default:
                return;
        }
    }
}
