package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class InsetShapeState extends fbd {
    public final RectF bounds;

    public InsetShapeState(fbn shapeAppearanceModel, RectF bounds) {
        super(shapeAppearanceModel);
        this.bounds = bounds;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        int defaultValue = InsetShapeDrawable.DEFAULT_VALUE;
        // newDrawable always yields the clipping subclass.
        ClipInsetDrawable drawable = new ClipInsetDrawable(this);
        drawable.invalidateSelf();
        return drawable;
    }

    public InsetShapeState(InsetShapeState state) {
        super(state);
        // The copy holds its own RectF, so bounds written through either are not seen by the
        // other.
        this.bounds = new RectF(state.bounds);
    }
}
