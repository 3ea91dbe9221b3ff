package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.google.audio.hearing.visualization.accessibility.textflow.TimestampConversationListRow;

// Editable version of the conversation list row with hints.
public final class EditableConversationListRow extends TimestampConversationListRow {

    // Extra watcher and the hint shown while the text is empty.
    private TextWatcher hintWatcher;
    private CharSequence hint;

    @SuppressWarnings("initialization")
    public EditableConversationListRow(Context context) {
        super(context, null, 2131624036);
        // The hint starts empty and is shown only after setHint supplies one.
        hint = "";

        disableClick();

        // Update hint on text change.
        messageView.addTextChangedListener(new DispatchingTextWatcher(this, 4));
    }

    // View properties.

    @Override
    public void setHint(CharSequence contentDescription) {
        // Store the new hint.
        hint = contentDescription;

        // Redraw if necessary.
        updateHint(messageView.getText());
    }

    /**
     * Keeps at most one extra watcher on messageView. A new one replaces the old one, and null
     * only removes it. The watcher added in the constructor is never touched here.
     */
    public void setExtraWatcher(TextWatcher r) {
        // Remove previous watcher.
        if (hintWatcher != null) {
            messageView.removeTextChangedListener(hintWatcher);
        }

        // Initialize watcher.
        hintWatcher = r;

        // Add new watcher.
        if (hintWatcher != null) {
            messageView.addTextChangedListener(hintWatcher);
        }
    }

    /**
     * Empty or null text shows the stored hint; any text clears it.
     */
    public void updateHint(CharSequence s) {
        // Set hint description.
        if (TextUtils.isEmpty(s)) {
            // Show the stored hint for empty text.
            messageView.setHint(hint);
        } else {
            // Clear the hint once there is text.
            messageView.setHint(null);
        }
    }
}
