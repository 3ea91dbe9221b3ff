package unnamed;

import android.view.View;

/**
 * Click listeners of RecordingFragment. Kind 1 is the cancel button, which leaves the page like
 * the cancel buttons of the other recording pages.
 */
public final class RecordingClickListener implements View.OnClickListener {
    private final int kind;
    public final RecordingFragment owner;

    public RecordingClickListener(RecordingFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                owner.getActivity().onBackPressed();
                return;
            default:
                return;
        }
    }
}
