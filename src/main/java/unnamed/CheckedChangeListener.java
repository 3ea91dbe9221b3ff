package unnamed;

import android.widget.CompoundButton;

import java.util.Collections;
import java.util.List;

/**
 * MainContextFragment's sound-detection switch listener (kind 4): the switch's text names its
 * state, as updateSoundSwitch sets it, also when the switch is flipped by a tap or unchecked for a
 * missing permission; the sound type button's texts depend on whether the switch is on
 * (updateSoundTypeButtons reads it), so each change shows them again for the sounds listed now.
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
            case 4: {
                button.setText(isChecked ? R.string.switch_text_on : R.string.switch_text_off);
                MainContextFragment fragment = (MainContextFragment) owner;
                // The list is absent until the view model has loaded the sounds.
                List sounds = (List) fragment.soundViewModel.chips.getValue();
                fragment.updateSoundTypeButtons(sounds != null ? sounds : Collections.emptyList());
                return;
            }
            default:
                return;
        }
    }
}
