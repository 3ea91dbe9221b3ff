/*
 * A shape drawable that keeps its inset bounds in an InsetShapeState. setBounds redraws only on a
 * real change, and mutate gives this drawable a copied state of its own.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class InsetShapeDrawable extends fbf {
    public static final int DEFAULT_VALUE = 0;
    public InsetShapeState shapeState;

    public InsetShapeDrawable(InsetShapeState state) {
        super(state);
        this.shapeState = state;
    }

    public final void setBounds(float left, float top, float right, float bottom) {
        // The comparison is exact on floats, so passing the same four values again skips
        // invalidateSelf.
        if (left != this.shapeState.bounds.left || top != this.shapeState.bounds.top || right != this.shapeState.bounds.right || bottom != this.shapeState.bounds.bottom) {
            this.shapeState.bounds.set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final Drawable mutate() {
        // Each call creates a new state object with its own copy of the bounds RectF.
        this.shapeState = new InsetShapeState(this.shapeState);
        return this;
    }
}
