package unnamed;

import android.widget.SeekBar;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.labeledseekbar.LabeledSeekBar;

/**
 * LabeledSeekBar's own seek-bar listener (kind 2). The seek bar keeps it installed for good and
 * stores the caller's listener separately, so every change is passed on to that listener when one
 * is set.
 */
public final class SeekBarChangeDispatcher implements SeekBar.OnSeekBarChangeListener {
    private final int kind;
    public final LabeledSeekBar owner;

    public SeekBarChangeDispatcher(LabeledSeekBar owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        SeekBar.OnSeekBarChangeListener listener = owner.userSeekListener;
        if (kind == 2 && listener != null) {
            listener.onProgressChanged(seekBar, progress, fromUser);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        SeekBar.OnSeekBarChangeListener listener = owner.userSeekListener;
        if (kind == 2 && listener != null) {
            listener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        SeekBar.OnSeekBarChangeListener listener = owner.userSeekListener;
        if (kind == 2 && listener != null) {
            listener.onStopTrackingTouch(seekBar);
        }
    }
}
