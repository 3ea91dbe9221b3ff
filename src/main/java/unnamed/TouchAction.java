package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.TimelineActivity;

/**
 * Touch listener TimelineActivity puts on the area around its go button (kind 2): the area holds
 * the touches that land on it beside the button, so they don't fall through to the views below.
 */
public final class TouchAction implements View.OnTouchListener {
    private final int kind;
    public final TimelineActivity owner;

    public TouchAction(TimelineActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 2:
                return true;
            default:
                return false;
        }
    }
}
