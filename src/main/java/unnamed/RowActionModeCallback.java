/*
 * Runs the text action mode on a conversation row's message. Creating the mode reports the row's
 * position through the listener, inflates the menu and retitles copy; preparing it keeps only
 * copy, select all and, when the row's pendingClick is set, share. Copy posts kind 19 to the row
 * and marks the clip for rewriting; share sends the selected substring; select all asks the
 * listener for selectItem(-1). Ending the mode rewrites a pending clip as plain text and posts
 * kind 20 unless select all was chosen, then clears the flag.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.google.audio.hearing.visualization.accessibility.textflow.TimestampConversationListRow;

public final class RowActionModeCallback implements ActionMode.Callback {
    public final TimestampConversationListRow row;
    final Context context;
    /**
     * Set by select all; stops onDestroyActionMode from posting kind 20 for that one mode.
     */
    private boolean selectAllPressed;
    /**
     * Set by copy; tells onDestroyActionMode to replace the clip with its plain text.
     */
    private boolean copyPending;

    public RowActionModeCallback(TimestampConversationListRow row, Context context) {
        this.context = context;
        this.row = row;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        // With no listener, no item is handled here.
        if (row.listener != null) {
            if (menuItem.getItemId() == android.R.id.copy) {
                row.post(new SwitchRunnable(this, 19));
                copyPending = true;
            } else {
                int view2 = R.id.action_share;
                if (menuItem.getItemId() == view2) {
                    final var text = row.messageView.getText();
                    final int start = row.messageView.getSelectionStart();
                    final int end = row.messageView.getSelectionEnd();
                    // Start and end are ordered and clamped at 0: start 12 and end 5 give
                    // substring(5, 12), and -1 for both gives an empty string.
                    final var selectedText =
                            text.toString()
                                    .substring(Math.max(0, Math.min(start, end)),
                                            Math.max(0, Math.max(start, end)));
                    row.listener.shareText(selectedText);
                } else {
                    view2 = R.id.action_select;
                    if (menuItem.getItemId() == view2) {
                        selectAllPressed = true;
                        // -1 is the index that TextSelectionController.selectItem treats as select
                        // all.
                        row.listener.selectItem(-1);
                    }
                }
            }
        }
        // Returning false lets the standard handling of the item run as well, such as the text
        // view's own copy.
        return false;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        if (row.listener != null) {
            // Entering the mode reports this row's adapter position through the listener, as a tap
            // would.
            row.listener.selectItem(row.getAdapterPosition());
        }
        if (actionMode.getMenuInflater() != null) {
            // The menu is inflated only when the mode has an inflater.
            actionMode.getMenuInflater().inflate(2131755010, menu);
        }
        int i = menu.size();
        // Counts down from the last item to index 0, retitling each copy item.
        while (--i >= 0) {
            if (menu.getItem(i).getItemId() == android.R.id.copy) {
                menu.getItem(i).setTitle(context.getString(2131952608));
            }
        }
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode actionMode) {
        if (copyPending) {
            final var clip = (ClipboardManager) this.context.getSystemService(
                    Context.CLIPBOARD_SERVICE
            );
            final var item = clip.getPrimaryClip();
            if (item != null && item.getItemCount() > 0) {
                // Replaces the clip with a plain-text clip of its first item's text, dropping any
                // styling and any further items.
                clip.setPrimaryClip(
                        ClipData.newPlainText(
                                null,
                                item.getItemAt(0).getText().toString()
                        )
                );
            }
            copyPending = false;
        }
        if (row.listener != null) {
            if (!selectAllPressed) {
                row.post(
                        new SwitchRunnable(
                                this,
                                20
                        )
                );
            }
        }
        // Cleared on every destroy, so the next mode starts with the flag off.
        selectAllPressed = false;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Keep only copy, select all and, when pendingClick is set, share.
        for (int i = menu.size() - 1; i >= 0; i--) {
            final var item = menu.getItem(i);
            if (item.getItemId() != android.R.id.copy &&
                    item.getItemId() != R.id.action_select &&
                    (item.getItemId() != R.id.action_share || !row.pendingClick)) {
                menu.removeItem(item.getItemId());
            }
        }
        return true;
    }
}
