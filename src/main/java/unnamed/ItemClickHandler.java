package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinFeedbackDialogActivity;

import java.util.Optional;

/**
 * DolphinFeedbackDialogActivity's sound dropdown listener (kind 2): the picked position selects
 * the sound key at that position, which the report sends as the chosen sound.
 */
public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    private final int kind;
    public final Object owner;

    public ItemClickHandler(Object owner, int kind, Object unused) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (kind) {
            case 2:
                DolphinFeedbackDialogActivity activity = (DolphinFeedbackDialogActivity) owner;
                activity.selectedSoundKey = Optional.of((String) activity.soundKeys.get(position));
                return;
            default:
                return;
        }
    }
}
