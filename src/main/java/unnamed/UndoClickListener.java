package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Click listener of the signboard's delete button: deletes one character before the cursor of the
 * type-back text (R.id.typeback_edit_text in the button's window), as the keyboard's backspace key
 * would.
 */
public final class UndoClickListener implements View.OnClickListener {
    /** The SignboardController whose button this is. */
    public final Object controller;

    public UndoClickListener(Object controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        View editText = view.getRootView().findViewById(R.id.typeback_edit_text);
        if (editText == null) {
            return;
        }
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
    }
}
