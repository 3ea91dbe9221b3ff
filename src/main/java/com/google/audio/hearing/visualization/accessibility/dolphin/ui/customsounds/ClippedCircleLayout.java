/*
 * Clips child drawing to an oval that fills the view, and measures itself so the smaller requested
 * side matches the larger one. onMeasure fixes the size, onLayout rebuilds the oval path from the
 * laid-out bounds, and dispatchDraw applies that path before the children draw.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui.customsounds;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A layout that stretches its shorter side to the longer one and clips its children to an oval. */
public class ClippedCircleLayout extends FrameLayout {

    private final Path path;

    public ClippedCircleLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        path = new Path();
    }

    @Override
    protected final void dispatchDraw(final Canvas canvas) {
        // The clip is set before super.dispatchDraw, so it limits only the children. The layout's
        // own background is drawn earlier in draw() and is not clipped.
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
    }

    @Override
    protected final void onLayout(
            final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            // These are the width and height, not centre coordinates. The oval spans the whole
            // local bounds, from (0,0) to (width,height).
            final float cx = right - left;
            final float cy = bottom - top;
            path.reset();
            path.addOval(0, 0, cx, cy, Path.Direction.CW);
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Only the spec sizes are compared; the modes are ignored. For sizes 300x200 the height
        // spec becomes EXACTLY 300, and for 200x300 the width spec becomes EXACTLY 300. Equal
        // sizes take the else branch and keep that size.
        if (widthSize > heightSize) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
        } else {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
