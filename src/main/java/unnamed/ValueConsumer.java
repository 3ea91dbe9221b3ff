/*
 * A Consumer whose kind code picks one of three actions. Kind 0 sets up a feedback alert dialog's
 * title and two buttons. Kind 8 ignores the value. Every other code stores the index of a sound
 * key into a bundle.
 */
package unnamed;

import android.os.Bundle;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinFeedbackDialogActivity;

import java.util.Optional;

import java.util.function.Consumer;
import androidx.appcompat.app.AlertDialog;

public final class ValueConsumer implements Consumer {
    private final int kind;
    public final Object context;
    public final Object data;

    /** The form with no owner (kind 8, CustomSoundsDetector's sessions). */
    public ValueConsumer(int kind) {
        this.kind = kind;
        this.context = null;
        this.data = null;
    }

    public ValueConsumer(DolphinFeedbackDialogActivity context, Bundle data, int kind) {
        this.kind = kind;
        this.context = context;
        this.data = data;
    }

    @Override
    public final void accept(Object value) {
        if (kind == 8) {
            // CustomSoundsDetector.restart ends each active detection session; what ending one
            // does is not in the tree.
            return;
        }
        if (kind != 0) {
            // indexOf gives -1 for a key not in soundKeys, and that -1 is stored as is.
            int indexOf = ((DolphinFeedbackDialogActivity) this.context).soundKeys.indexOf((String) value);
            ((Bundle) this.data).putInt("SELECTED_SOUND_EVENT_INDEX", indexOf);
            return;
        }
        AlertDialog dialog = (AlertDialog) value;
        Object data = this.data;
        DolphinFeedbackDialogActivity activity = (DolphinFeedbackDialogActivity) data;
        dialog.setCustomTitle(activity.createTitleView(2131951992));
        String positiveText = activity.getString(2131951946);
        Object context = this.context;
        // -1 is BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE; the positive button reuses this
        // consumer's activity and Optional.
        dialog.setButton(-1, positiveText, new DialogClickListener(data, context, 0));
        dialog.setButton(-2, activity.getString(2131951733), new DialogClickHandler(data, 5));
    }

    public final Consumer andThen(Consumer consumer) {
        if (kind != 0) {
            return Consumer.super.andThen(consumer);
        }
        return Consumer.super.andThen(consumer);
    }

    /**
     * Stores the activity in data and the Optional in context, the reverse of the Bundle
     * constructor's layout, which the kind 0 branch of accept relies on.
     */
    public ValueConsumer(DolphinFeedbackDialogActivity activity, Optional optional, int kind) {
        this.kind = kind;
        this.data = activity;
        this.context = optional;
    }
}
