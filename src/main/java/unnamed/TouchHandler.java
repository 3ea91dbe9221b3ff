package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * DualDisplayView's touch listeners (kinds 4 and 5). Their bodies are not in the tree. Touches
 * are not consumed.
 */
public final class TouchHandler implements View.OnTouchListener {
    private final int kind;
    public final Object owner;

    public TouchHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            default:
                return false;
        }
    }
}
