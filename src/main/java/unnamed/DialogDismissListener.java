/*
 * Reacts to a dialog being dismissed in one of two modes picked by kind. Kind 0 is built with a
 * toolbar and a one-element boolean array, and restores the toolbar's selected index while that
 * flag is still false. Any other kind is built with a DialogHolder and an activity. It stops a
 * pending download when the holder was not already dismissed and the activity is not being
 * recreated by a configuration change.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.broadcast.BroadcastToolbar;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    private final int kind;
    public final Object source;
    public final Object state;

    public DialogDismissListener(final BroadcastToolbar toolbar, final boolean[] selectedState, final int kind) {
        this.kind = kind;
        this.source = toolbar;
        // The array is read only at dismiss time, so other code holding it can flip element 0
        // after this listener is built.
        this.state = selectedState;
    }

    @Override
    public void onDismiss(final DialogInterface dialogInterface) {
        final int kind = this.kind;
        final Object state = this.state;
        // The casts assume that kind 0 came with the toolbar constructor and a nonzero kind with
        // the holder constructor.
        if (kind != 0) {
            final DialogHolder holder = (DialogHolder) state;
            if (!holder.dismissed && !((Activity) this.source).isChangingConfigurations()) {
                final DownloadController downloadController = holder.downloadController;
                if (downloadController != null) {
                    downloadController.shouldDownload = false;
                    return;
                }
            }
        } else if (!((boolean[]) state)[0]) {
            final BroadcastToolbar broadcastToolbar = (BroadcastToolbar) this.source;
            broadcastToolbar.setSelectedIndex(broadcastToolbar.selectedIndex);
        }
    }

    public DialogDismissListener(final DialogHolder holder, final Activity activity, final int kind) {
        this.kind = kind;
        this.state = holder;
        this.source = activity;
    }
}
