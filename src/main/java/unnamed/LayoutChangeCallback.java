package unnamed;

import android.view.View;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;

/**
 * Layout-change listener MainActivity puts on its text flow layout (kind 3). When the layout's
 * height changes (the type-back box or the keyboard opens or closes), a transcript that was
 * following its newest caption keeps it in view.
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
            case 3:
                // The first layout (old height 0) and moves that keep the height change nothing.
                if (oldBottom - oldTop == 0 || bottom - top == oldBottom - oldTop) {
                    return;
                }
                if (owner.textFlowLayout.textFlow.isAutoScrollActive()) {
                    owner.onScrollToBottom();
                }
                return;
            default:
                return;
        }
    }
}
