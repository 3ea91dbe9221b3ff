/*
 * Builds and shows a note dialog on construction. It inflates the note layout in a themed context,
 * prefills the field with ErrorTypes.getInitialText, and passes null button listeners to the
 * builder. Click listeners go onto the buttons only after show(), because AlertDialog creates its
 * buttons during show, and listeners set this way replace the builder's dismiss-on-click.
 * Cancelling goes to DialogDismissHandler.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.app.AlertDialog;

final class TextInputDialog {
    public final TextInputLayout inputLayout;
    public final EditText inputField;
    public final Button negativeButton;
    public final Button positiveButton;
    public final TextView messageText;
    public final AlertDialog dialog;
    public boolean active;
    final SignboardController presenter;

    public TextInputDialog(SignboardController presenter) {
        this.presenter = presenter;
        this.active = false;
        View view = LayoutInflater.from(AppUtils.createThemedContext(presenter.context)).inflate(R.layout.dialog_note_input, null);
        this.messageText = (TextView) view.findViewById(R.id.dialog_note_text);
        this.inputLayout = (TextInputLayout) view.findViewById(R.id.dialog_note_input_layout);
        this.inputField = (EditText) view.findViewById(R.id.dialog_note_input_field);
        CharSequence initialText = ErrorTypes.getInitialText(presenter.context);
        inputField.setText(initialText);
        AlertDialog.Builder builder = AppUtils.createDialogBuilder(presenter.context);
        builder.setView(view);
        builder.setPositiveButton(presenter.context.getString(R.string.send), null);
        builder.setNegativeButton(presenter.context.getString(R.string.cancel), null);
        builder.setOnCancelListener(new DialogDismissHandler(presenter, 5));
        this.dialog = builder.create();
        this.dialog.show();
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
        this.positiveButton = this.dialog.getButton(-1);
        this.negativeButton = this.dialog.getButton(-2);
        // Must run after positiveButton is fetched, because it sets that button's visibility.
        setMessage(initialText);
        negativeButton.setOnClickListener(new ActionClickListener4(this, 12));
        positiveButton.setOnClickListener(new ActionClickListener4(this, 13));
    }

    /**
     * Returns to message mode: clears active, shows the message, hides the input, dismisses the
     * soft keyboard using the field's window token, and restores the cancel and send labels.
     */
    public final void reset() {
        active = false;
        messageText.setVisibility(View.VISIBLE);
        inputLayout.setVisibility(View.GONE);
        inputField.setVisibility(View.GONE);
        SignboardController target = presenter;
        target.inputMethodManager.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
        Context context = target.context;
        negativeButton.setText(context.getString(R.string.cancel));
        positiveButton.setText(context.getString(R.string.send));
    }

    public final void setMessage(CharSequence message) {
        // A null or empty message shows the placeholder and hides the send button.
        if (TextUtils.isEmpty(message)) {
            messageText.setText(presenter.context.getText(R.string.dialog_note_placeholder));
            positiveButton.setVisibility(View.GONE);
        } else {
            messageText.setText(message);
            positiveButton.setVisibility(View.VISIBLE);
        }
    }
}
