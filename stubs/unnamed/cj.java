package unnamed;

import android.content.DialogInterface;

/**
 * Stands in for AppCompat's AlertController.AlertParams (package-private there) as
 * ItemClickListener's list-dialog kind reads it: the item click listener and whether the dialog
 * stays open after a click.
 */
public final class cj {
    /** The listener told of a clicked list item. */
    public DialogInterface.OnClickListener q;
    /** Whether the list is checkable (the dialog then stays open after a click). */
    public boolean u;
}
