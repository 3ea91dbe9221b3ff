/*
 * Turns a list item click into an action for one of three owners. A broadcast toolbar's option
 * dropdown selects the clicked option, or asks for confirmation on the stop option. A feedback
 * activity picks an incorrect-sound option, and kind 1 forwards the position to an alert's click
 * listener. A toolbar in first takes priority over the kind code.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinFeedbackDialogActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.broadcast.BroadcastToolbar;
import com.google.common.collect.ImmutableList;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    private final int kind;
    public final Object first;
    public final Object second;

    public ItemClickListener(cj params, cm holder, int kind) {
        this.kind = kind;
        this.first = params;
        this.second = holder;
    }

    /**
     * The broadcast toolbar's options dropdown (kind 3): a click selects that option, but the stop
     * option (2) opens the host's stop dialog, whose buttons then select it or keep the old one.
     */
    public ItemClickListener(BroadcastToolbar toolbar, int kind, Object unused) {
        this.kind = kind;
        this.first = toolbar;
        this.second = null;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView parent, View clickedView, int position, long id) {
        // Checked before kind, so a toolbar owner ignores whatever kind it was built with.
        if (this.first instanceof BroadcastToolbar) {
            BroadcastToolbar toolbar = (BroadcastToolbar) this.first;
            if (position == 2) {
                toolbar.showConfirmationDialog(true);
            } else {
                toolbar.setSelectedIndex(position);
            }
            return;
        }
        int kind = this.kind;
        Object first = this.first;
        if (kind != 0) {
            cj params = (cj) first;
            DialogInterface.OnClickListener listener = params.q;
            dh dialog = ((cm) this.second).b;
            // The position is passed as the which argument, and the dialog is dismissed afterwards
            // unless params.u is set.
            listener.onClick(dialog, position);
            if (!params.u) {
                dialog.dismiss();
                return;
            }
        } else {
            DolphinFeedbackDialogActivity activity = (DolphinFeedbackDialogActivity) first;
            // Clicking the index that is already selected does nothing.
            if (activity.selectedIncorrectSoundIndex != position) {
                activity.selectSoundEvent((ImmutableList) this.second, position);
                return;
            }
        }
    }

    public ItemClickListener(DolphinFeedbackDialogActivity activity, ImmutableList options, int kind) {
        this.kind = kind;
        this.first = activity;
        this.second = options;
    }
}
