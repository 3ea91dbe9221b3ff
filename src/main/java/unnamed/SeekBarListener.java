package unnamed;

import android.widget.SeekBar;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.TextSizeLinearLayout;

/**
 * TextSizeLinearLayout's slider listener (kind 0). How the chosen size is stored is not in the
 * tree, so it does nothing yet.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final int kind;
    public final TextSizeLinearLayout owner;

    public SeekBarListener(TextSizeLinearLayout owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {}
}
