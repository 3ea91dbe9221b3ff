/*
 * Action mode for a transcript-wide selection held in a TextSelectionController. Creating the mode
 * inflates its menu and stores the mode in the controller, whose tap and long-press handlers
 * finish it. The copy item puts the controller's selected text on the clipboard, tells the
 * listener, and shows a notice when the selection was marked long. Ending the mode empties every
 * selection field of the controller, drops its SELECT highlights and reports the end to the
 * listener.
 */
package unnamed;

import android.content.ClipData;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import androidx.appcompat.app.AlertDialog;
import com.google.common.base.Optional;

final class SelectionActionCallback implements ActionMode.Callback {
    final TextSelectionController controller;

    public SelectionActionCallback(TextSelectionController controller) {
        this.controller = controller;
    }

    // Copies the selected text, then dismisses the action mode.
    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() == R.id.copy_text) {
            TextSelectionController controller = this.controller;
            // selectedText may still be absent; then nothing is copied, though the mode is still
            // finished below.
            if (controller.selectedText.isPresent()) {
                controller.clipboard.setPrimaryClip(
                        ClipData.newPlainText(null, (CharSequence) controller.selectedText.get()));
                controller.listener.onSelectionModeChanged(true);
                // Tell the user when the copied text had to be cut down.
                if ((Boolean) controller.longSelection.get()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(controller.viewRef.get().getContext());
                    // Title and message are resource ids passed to the dialog.
                    builder.setTitle(2131952708);
                    builder.setMessage(2131952707);
                    builder.setPositiveButton(android.R.string.ok, null);
                    builder.create().show();
                }
            }
        }
        // Dismiss the action mode whichever item was clicked.
        mode.finish();
        // false tells the framework this callback did not consume the item.
        return false;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(2131755008, menu);
        // Storing the mode lets the controller finish it on a tap or a long press.
        controller.actionMode = Optional.of(mode);
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        TextSelectionController controller = this.controller;
        // One absent value reused for all five fields; with start and end absent, the next select
        // all falls back to its defaults.
        Optional none = Optional.absent();
        controller.actionMode = none;
        controller.selectionStart = none;
        controller.selectionEnd = none;
        controller.selectedText = none;
        controller.longSelection = none;
        // Removes only the highlights added under ActionMode2.SELECT.
        controller.textLayout.removeHighlights(ActionMode2.SELECT);
        controller.listener.onSelectionEnded();
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // false reports that the menu did not change.
        return false;
    }
}
