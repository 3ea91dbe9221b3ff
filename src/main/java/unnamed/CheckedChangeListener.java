package unnamed;

import android.widget.CompoundButton;

/**
 * MainContextFragment's sound-detection switch listener (kind 4). Its body is not in the tree.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final int kind;
    public final Object owner;

    public CheckedChangeListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            default:
                return;
        }
    }
}
