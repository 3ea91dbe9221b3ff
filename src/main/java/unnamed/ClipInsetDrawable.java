/*
 * Draws the inset shape with the state's bounds cut out of the canvas when those bounds are
 * non-empty, and unclipped otherwise. save and restore keep the clip out of later drawing.
 */
package unnamed;

import android.graphics.Canvas;

public final class ClipInsetDrawable extends InsetShapeDrawable {
    @Override // unnamed.fbf
    protected final void I(Canvas canvas) {
        if (!this.shapeState.bounds.isEmpty()) {
            canvas.save();
            canvas.clipOutRect(this.shapeState.bounds);
            super.I(canvas);
            canvas.restore();
            return;
        }
        super.I(canvas);
    }

    public ClipInsetDrawable(InsetShapeState state) {
        super(state);
    }
}
