package unnamed;

import android.widget.CompoundButton;

/**
 * MainContextFragment's sound-detection switch listener (kind 4): the switch's text names its
 * state, as updateSoundSwitch sets it, also when the switch is flipped by a tap or unchecked for a
 * missing permission.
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
            case 4:
                button.setText(isChecked ? R.string.switch_text_on : R.string.switch_text_off);
                return;
            default:
                return;
        }
    }
}
