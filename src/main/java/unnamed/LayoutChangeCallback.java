package unnamed;

import android.view.View;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;

/**
 * Layout-change listener MainActivity puts on its text flow layout (kind 3). What the activity
 * does on a layout change is not in the tree.
 */
public final class LayoutChangeCallback implements View.OnLayoutChangeListener {
    private final int kind;
    public final MainActivity owner;

    public LayoutChangeCallback(MainActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            default:
                return;
        }
    }
}
