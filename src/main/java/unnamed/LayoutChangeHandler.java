package unnamed;

import android.view.View;

/**
 * Layout-change listeners of ScribeOverlayView (kind 5) and SignboardController (kind 7).
 * SignboardController adds kind 7 to its root layout each time the type-back box changes shape.
 */
public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    private final int kind;
    public final Object owner;

    public LayoutChangeHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public LayoutChangeHandler(Object owner, int kind, Object unused) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 7:
                // Once the root is laid out in its new shape, the transcript's spacing follows
                // the bottom bar again (the bar's height is known by then); one pass is enough.
                view.removeOnLayoutChangeListener(this);
                ((SignboardController) owner).updateTextFlowPadding();
                return;
            default:
                return;
        }
    }
}
