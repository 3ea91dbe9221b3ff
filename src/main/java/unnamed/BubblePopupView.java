/*
 * Draws a rounded bubble around one content child with a triangular arrow aimed at an anchor, and
 * moves the hosting PopupWindow beside that anchor. onMeasure resolves side once, sizes the child
 * within the window and records bubbleRect; onLayout lays the child out, remeasures against the
 * room on the chosen side, updates popupWindow and rebuilds arrowPath in the anchor window's
 * coordinates. onDraw paints bubble and arrow with the shared paint, and drawArrow shifts the path
 * into local coordinates. Layout reads contentView, anchorRect and popupWindow, drawing reads
 * anchorView, and layout throws IllegalStateException unless side is 1, 2, 5 or 6 and alignment is
 * 1 or 2.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public final class BubblePopupView extends ViewGroup {
    public final int arrowOffset;
    private final int arrowInset;
    private final int arrowSize;
    private final int arrowWidth;
    private final Path arrowPath;
    private final RectF bubbleRect;
    private final int cornerRadius;
    /**
     * Pixel cap on the child's width; -1 means no cap.
     */
    private final float maxWidth;
    private final int padding;
    private final float widthRatio;
    public View anchorView;
    /**
     * Anchor bounds in the window coordinates given to popupWindow.update; onLayout sizes, places
     * and aims the popup from them.
     */
    public Rect anchorRect;
    public View contentView;
    public int alignment;
    public boolean enabled;
    // 1: above the anchor, 2: below it, 5: to its left, 6: to its right.
    public int side;
    /**
     * Set once onMeasure has resolved a nonzero side, so resolveSide runs at most once.
     */
    private boolean sideResolved;
    /**
     * Scratch buffer; after drawArrow it holds this view's position in the anchor window's
     * coordinates.
     */
    public final int[] location;
    public final Paint paint;
    public PopupWindow popupWindow;


    public BubblePopupView(Context context) {
        super(context);
        widthRatio = 1f;
        maxWidth = -1f;
        // ViewGroup skips onDraw unless this is cleared.
        setWillNotDraw(false);
        location = new int[2];
        arrowPath = new Path();
        bubbleRect = new RectF();
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        padding = AudioDeviceEntry.dpToPx(dm, 16);
        arrowInset = AudioDeviceEntry.dpToPx(dm, 5);
        arrowSize = AudioDeviceEntry.dpToPx(dm, 8);
        arrowWidth = AudioDeviceEntry.dpToPx(dm, 10);
        cornerRadius = AudioDeviceEntry.dpToPx(dm, 25);
        arrowOffset = AudioDeviceEntry.dpToPx(dm, -10);
        enabled = true;
    }

    /**
     * If i3 is below i2 the upper bound wins: clamp(50, 5, 2) gives 2.
     */
    private static int clamp(int i, int i2, int i3) {
        return Math.min(i3, Math.max(i2, i));
    }

    private final Rect getWindowBounds() {
        Context c = getContext();
        WindowManager windowManager = c.getSystemService(WindowManager.class);
        windowManager.getClass();
        return windowManager.getCurrentWindowMetrics().getBounds();
    }

    private final void drawArrow(Canvas canvas) {
        int[] tmp = location;
        getLocationOnScreen(tmp);
        int thisX = tmp[0];
        int thisY = tmp[1];
        View anchor = anchorView;
        anchor.getLocationOnScreen(tmp);
        int anchorX = tmp[0];
        int anchorY = tmp[1];
        // Screen offset from the anchor plus the anchor's window position, e.g. 30 right of an
        // anchor at window x 100, gives 130.
        int x = thisX - anchorX;
        int y = thisY - anchorY;
        anchor.getLocationInWindow(tmp);
        x += tmp[0];
        y += tmp[1];
        tmp[0] = x;
        tmp[1] = y;
        canvas.save();
        int side_ = side;

        // Path points were stored shifted back by arrowInset, so this translation maps window
        // coordinate X to local X minus this view's window position, e.g. 120 minus 40 gives 80.
        if (AudioDeviceEntry.isVerticalSide(side_)) {
            canvas.translate(arrowInset - location[0], 0);
        }
        else if (side_ == 5 || side_ == 6) {
            canvas.translate(0, arrowInset - location[1]);
        }
        canvas.drawPath(arrowPath, paint);
        canvas.restore();
    }


    @Override
    protected final void onDraw(Canvas canvas) {
        canvas.save();
        int side_ = side;
        // An arrow below or right of the bubble is painted before it, one above or left after it;
        // side 0 paints none.
        if (side_ == 2 || side_ == 6) {
            drawArrow(canvas);
        }
        RectF rectF = bubbleRect;
        int cornerRadius = this.cornerRadius;
        Paint paint = this.paint;
        float cornerRadiusFloat = cornerRadius;
        canvas.drawRoundRect(rectF, cornerRadiusFloat, cornerRadiusFloat, paint);
        int side = this.side;
        if (side == 1 || side == 5) {
            drawArrow(canvas);
        }
        canvas.restore();
    }



    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Padding on every edge plus arrowSize on the edge facing the anchor, e.g. 300 x 200,
        // padding 48, arrowSize 24, side 2 gives layout(48, 72, 252, 152).
        View content = contentView;
        int extraLeft = 0;
        int side = this.side;
        if (side == 6) {
            extraLeft = arrowSize;
        }
        int ps = padding;
        int l = ps + extraLeft;
        int extraTop = (side == 2) ? arrowSize : 0;
        int t = ps + extraTop;
        int w = right - left;
        int extraRight = ps + ((side ==  5) ? arrowSize : 0);
        int r = w - extraRight;
        int h = bottom - top;
        int extraBottom = ps + ((side == 1) ? arrowSize : 0);
        int b = h - extraBottom;
        content.layout(l, t, r, b);



        Rect windowBounds = getWindowBounds();
        int wbw = windowBounds.width();
        int wbh = windowBounds.height();
        side = this.side;
        int vw = 0;
        int vh = 0;
        // Room on the chosen side, keeping arrowInset from the window edges; e.g. side 1 gets the
        // width less two insets and the height above the anchor less one.
        if (side != 1)
            if (side != 2)
                if (side != 5)
                    if (side == 6) {
                        vw = wbw - anchorRect.left - anchorRect.width();
                        vw -= arrowInset;
                        vh = wbh - 2 * arrowInset;
                    }
                    else
                        throw new IllegalStateException();
                else {
                    vw = anchorRect.left - arrowInset;
                    vh = wbh - 2 * arrowInset;
                }
            else {
                vw = wbw - 2 * arrowInset;
                vh = wbh - anchorRect.top - anchorRect.height();
                vh -= arrowInset;
            }
        else {
            vw = wbw - 2 * arrowInset;
            vh = anchorRect.top;
            vh -= arrowInset;
        }
        int vws = View.MeasureSpec.makeMeasureSpec(vw, View.MeasureSpec.AT_MOST);
        int vhs = View.MeasureSpec.makeMeasureSpec(vh, View.MeasureSpec.AT_MOST);
        // Reruns onMeasure, refreshing bubbleRect and the measured size read below.
        measure(vws, vhs);

        int x = this.anchorRect.left;
        int y = this.anchorRect.top;
        int w2 = getMeasuredWidth();
        int h2 = getMeasuredHeight();
        int xAdj = 0;
        int yAdj = 0;
        side = this.side;

        // Move the popup fully off the anchor's chosen side; sides 5 and 6 center it vertically,
        // e.g. anchor height 100 and popup 60 give yAdj 20.
        if (side == 1) {
            yAdj = -h2;
        }
        else if (side == 2) {
            yAdj = this.anchorRect.height();
        }
        else if (side == 5) {
            xAdj = -w2;
            yAdj = (this.anchorRect.height() - h2) / 2;
        }
        else if (side == 6) {
            xAdj = this.anchorRect.width();
            yAdj = (this.anchorRect.height() - h2) / 2;
        }
        y += yAdj;
        int layoutDirection = getLayoutDirection();
        // Layout direction 1 is right-to-left, where alignment 1 lines up right edges instead of
        // left ones; alignment 2 centers.
        if (AudioDeviceEntry.isVerticalSide(this.side)) {
            int alignment = this.alignment;
            if (alignment == 1) {
                if (layoutDirection == 1) {
                    x = x + anchorRect.width() - w2;
                }
            }
            else if (alignment == 2) {
                x += (anchorRect.width() - w2) / 2;
            }
            else {
                throw new IllegalStateException();
            }
        }
        else {
            x = x + xAdj;
        }
        x = clamp(x, arrowInset, wbw - arrowInset - w2);
        y = clamp(y, arrowInset, wbh - arrowInset - h2);
        popupWindow.update(x, y, w2, h2, true);
        int alignment = this.alignment;


        // Arrow offset from the anchor's start edge: half the anchor width for alignment 2; for
        // alignment 1, e.g. arrowWidth 30 and arrowInset 15 give 45, mirrored to 155 on a 200-wide
        // anchor in right-to-left layout.
        if (alignment == 1) {
            int aw = arrowWidth;
            vw = aw / 2;
            vw = vw + 2 * arrowInset;
        }
        else if (alignment == 2) {
            vw = anchorRect.width() / 2;
        }
        else {
            throw new IllegalStateException();
        }
        layoutDirection = getLayoutDirection();
        if (layoutDirection == 1) {
            vw = anchorRect.width() - vw;
        }
        x = vw + anchorRect.left;
        // Each branch traces a triangle of base arrowWidth and depth arrowSize on the bubble edge
        // facing the anchor, apex outward, shifted by arrowInset for drawArrow to undo; sides 5
        // and 6 aim at the anchor's vertical center.
        arrowPath.reset();
        int side_ = side;
        if (side_ == 1) {
            arrowPath.moveTo(x - arrowInset - (float) arrowWidth / 2f, bubbleRect.bottom);
            arrowPath.rLineTo(arrowWidth, 0);
            arrowPath.rLineTo(-(float) arrowWidth / 2f, arrowSize);
            arrowPath.rLineTo(-(float) arrowWidth / 2f, -arrowSize);
            arrowPath.close();
        }
        else if (side_ == 2) {
            arrowPath.moveTo(x - arrowInset + (float) arrowWidth / 2f, bubbleRect.top);
            arrowPath.rLineTo(-arrowWidth, 0);
            arrowPath.rLineTo((float) arrowWidth / 2f, -arrowSize);
            arrowPath.rLineTo((float) arrowWidth / 2f, arrowSize);
            arrowPath.close();
        }
        else if (side_ == 5) {
            arrowPath.moveTo(bubbleRect.right, anchorRect.centerY() - arrowInset - (float) arrowWidth / 2f);
            arrowPath.rLineTo(arrowSize, (float) arrowWidth / 2f);
            arrowPath.rLineTo(-arrowSize, (float) arrowWidth / 2f);
            arrowPath.rLineTo(0, -arrowWidth);
            arrowPath.close();
        }
        else if (side_ == 6) {
            arrowPath.moveTo(bubbleRect.left, anchorRect.centerY() - arrowInset - (float) arrowWidth / 2f);
            arrowPath.rLineTo(0, arrowWidth);
            arrowPath.rLineTo(-arrowSize, -(float) arrowWidth / 2f);
            arrowPath.rLineTo(arrowSize, -(float) arrowWidth / 2f);
            arrowPath.close();
        }

    }

    @Override
    protected final void onMeasure(int measureSpecWidth, int measureSpecHeight) {
        if (!sideResolved) {
            int side = this.side;
            if (side != 0) {
                side = AudioDeviceEntry.resolveSide(side, this);
                this.side = side;
                sideResolved = true;
            }
        }
        int width = View.MeasureSpec.getSize(measureSpecWidth);
        int height = View.MeasureSpec.getSize(measureSpecHeight);
        int ps = padding;
        // Room for the child: spec size less padding on both sides and arrowSize on the arrow's
        // axis.
        width -= ps * 2;
        height -= ps * 2;


        int arrowOffset = 0;
        int side = this.side;
        if (AudioDeviceEntry.isVerticalSide(side)) {
            arrowOffset = arrowSize;
            height -= arrowOffset;
        }
        else if (side == 5 || side == 6) {
            arrowOffset = arrowSize;
            width -= arrowOffset;
        }

        Rect windowBounds = getWindowBounds();
        int wbw = windowBounds.width();
        float wbwFloat = wbw;
        float widthRatio = this.widthRatio;
        // Width cap: the smallest of widthRatio times the window width, that room, and maxWidth
        // unless it is -1.
        int mw = (int) (widthRatio * wbwFloat);
        int w = Math.min(mw, width);
        float maxWidth = this.maxWidth;
        if (maxWidth != -1f) {
            mw = (int) Math.min(w, maxWidth);
        }
        else {
            mw = w;
        }
        // Integer.MIN_VALUE equals MeasureSpec.AT_MOST; height stays UNSPECIFIED to get the
        // child's full height.
        int mws = View.MeasureSpec.makeMeasureSpec(mw, Integer.MIN_VALUE);
        int mhs = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED);
        contentView.measure(mws, mhs);
        // Too tall: remeasure with both axes capped at the room, the width at the full room rather
        // than the cap.
        if (contentView.getMeasuredHeight() > height) {
            mws = View.MeasureSpec.makeMeasureSpec(width, Integer.MIN_VALUE);
            mhs = View.MeasureSpec.makeMeasureSpec(height, Integer.MIN_VALUE);
            contentView.measure(mws, mhs);
        }


        int widthSize = contentView.getMeasuredWidth();
        int ps_ = padding;
        int heightSize = contentView.getMeasuredHeight();
        int ps2 = padding;
        // The bubble is moved past the arrow for sides 2 and 6; e.g. a 200 x 100 child, padding
        // 48, arrowSize 24, side 2 gives (0, 24, 296, 220).
        int rectLeft = 0;
        side = this.side;
        if (side == 6) {
            rectLeft = arrowSize;
        }
        int rectTop = 0;
        if (side == 2) {
            rectTop = arrowSize;
        }
        int rectRight = widthSize + 2 * ps_;
        if (side == 6) {
            rectRight = rectRight + arrowSize;
        }
        int rectBottom = heightSize + 2 * ps2;
        if (side == 2) {
            rectBottom += arrowSize;
        }
        float bubbleLeftF = rectLeft;
        float bubbleTopF = rectTop;
        float bubbleRightF = rectRight;
        float bubbleBottomF = rectBottom;
        bubbleRect.set(bubbleLeftF, bubbleTopF, bubbleRightF, bubbleBottomF);

        // Adds arrowSize on the arrow's axis, giving 296 x 220 in that example; sides 1 and 5 keep
        // the arrow past the bubble's bottom or right.
        int mw2 = (int) bubbleRect.width();
        int mh = (int) bubbleRect.height();
        side = this.side;
        if (AudioDeviceEntry.isVerticalSide(side)) {
            mh += arrowSize;
        }
        else if (side == 5 || side == 6) {
            mw2 += arrowSize;
        }
        setMeasuredDimension(mw2, mh);
    }
}
