/*
 * Draws a rounded bubble with a triangular arrow pointing at an anchor, and sizes and places the
 * PopupWindow that holds it. onMeasure resolves gravity once, measures the single content child
 * inside the padding and the arrow's room, and records the bubble rectangle. onLayout places that
 * child, measures again against the window bounds on the anchor's side, moves the popup with
 * update and rebuilds the arrow path. onDraw then paints the bubble and arrow with one shared
 * paint. The owner must set contentView, popup, anchorView, anchorBounds, gravity (1, 2, 5 or 6)
 * and alignment (1 or 2) before layout, or onLayout throws.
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

public final class ArrowPopupView extends ViewGroup {

    public final int arrowOffset;

    /**
     * widthFraction scales the window width into a width cap for the content; a maxWidth of -1
     * means no absolute cap, which is what the constructor sets.
     */
    private final float widthFraction;
    private final float maxWidth;

    /**
     * Bubble area in this view's coordinates, set in onMeasure and read by onDraw and by onLayout
     * for the arrow's base.
     */
    private final RectF bubbleRect;
    /**
     * Arrow triangle rebuilt in onLayout in window-based coordinates; drawArrow shifts it into
     * this view's coordinates.
     */
    private final Path arrowPath;
    /**
     * One fill paint serves both bubble and arrow, so they share a color.
     */
    public final Paint arrowPaint;
    private final int padding;
    /**
     * Margin kept between the popup and the window edges; it is also taken off the path's
     * coordinates and added back by drawArrow's translation.
     */
    private final int arrowSize;
    /**
     * Depth of the arrow from bubble edge to tip, and the extra room reserved on the arrow's side.
     */
    private final int arrowInset;
    private final int arrowWidth;
    private final int cornerRadius;
    /**
     * Set after the first onMeasure that resolves a non-zero gravity, so the resolution runs at
     * most once.
     */
    private boolean measured;

    /**
     * Scratch array reused by drawArrow so drawing allocates nothing.
     */
    public final int[] location;
    /**
     * Window that holds this view; onLayout moves and resizes it.
     */
    public PopupWindow popup;
    public View contentView;
    public int gravity;
    /**
     * Read for every gravity in onLayout, so a value other than 1 or 2 throws even for gravity 5
     * or 6.
     */
    public int alignment;
    public View anchorView;
    /**
     * Anchor rectangle, compared with the window bounds when sizing and placing the popup.
     */
    public android.graphics.Rect anchorBounds;
    public boolean visible;

    /**
     * When max is below min (popup larger than the room), max wins, e.g. clamp(3, 10, 0) is 0.
     */
    private static int clamp(int value, int min, int max) {
        return Math.min(max, Math.max(min, value));
    }

    public ArrowPopupView(Context context) {
        super(context);
        this.maxWidth = -1.0f;
        this.widthFraction = 1.0f;

        // ViewGroup skips onDraw unless this flag is cleared, and the bubble and arrow are drawn
        // there.
        this.setWillNotDraw(false);
        this.location = new int[2];
        this.arrowPath = new Path();
        this.bubbleRect = new RectF();
        this.arrowPaint = new Paint();
        arrowPaint.setStyle(Paint.Style.FILL);

        // Each size goes through LottieHelper.dpToPx with the display metrics.
        android.util.DisplayMetrics dm = getResources().getDisplayMetrics();
        this.padding = LottieHelper.dpToPx(dm, 16);
        this.arrowSize = LottieHelper.dpToPx(dm, 5);
        this.arrowInset = LottieHelper.dpToPx(dm, 8);
        this.arrowWidth = LottieHelper.dpToPx(dm, 10);
        this.cornerRadius = LottieHelper.dpToPx(dm, 25);
        this.arrowOffset = LottieHelper.dpToPx(dm, -10);

        this.visible = true;
    }

    private android.graphics.Rect getWindowBounds() {
        Context ctx = getContext();
        WindowManager wm = ctx
                .getSystemService(WindowManager.class);
        // getClass() throws NullPointerException if no WindowManager is returned, failing before
        // the bounds call.
        wm.getClass();
        return wm.getCurrentWindowMetrics().getBounds();
    }

    private void drawArrow(Canvas canvas) {
        int dx, dy;
        int[] loc = location;
        getLocationOnScreen(loc);
        int x = loc[0];
        int y = loc[1];
        anchorView.getLocationOnScreen(loc);
        // loc ends as this view's screen position minus the anchor's screen position plus the
        // anchor's window position; e.g. view at screen x 300, anchor at screen 100 and window 40
        // gives 240.
        dx = x - loc[0];
        dy = y - loc[1];
        anchorView.getLocationInWindow(loc);
        dx = dx + loc[0];
        dy = dy + loc[1];
        loc[0] = dx;
        loc[1] = dy;

        // save and restore keep the translation from leaking into the bubble drawn afterwards in
        // onDraw.
        canvas.save();
        int g = gravity;
        // Shifting by arrowSize - loc moves the window-based path into local coordinates and
        // cancels the arrowSize taken off when the path was built.
        if (LottieHelper.isVerticalPosition(g)) {
            canvas.translate((float) (arrowSize - loc[0]), 0.0f);
        } else if (g == 5 || g == 6) {
            canvas.translate(0.0f, (float) (arrowSize - loc[1]));
        }
        canvas.drawPath(arrowPath, arrowPaint);
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius;
        canvas.save();
        int g = gravity;
        // Gravity 2 and 6 paint the arrow before the bubble, 1 and 5 after it; any other value
        // draws no arrow.
        if (g == 2 || g == 6) {
            drawArrow(canvas);
        }
        RectF rect = bubbleRect;
        radius = (float) cornerRadius;
        Paint paint = arrowPaint;
        canvas.drawRoundRect(rect, radius, radius, paint);
        g = gravity;
        if (g == 1 || g == 5) {
            drawArrow(canvas);
        }
        canvas.restore();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int rightExtra;
        int leftExtra;
        View child = contentView;
        int g = gravity;
        // Content sits inside padding with arrowInset more on the arrow's side: left for 6, top
        // for 2, right for 5, bottom for 1, matching the bubble offsets from onMeasure.
        leftExtra = g == 6 ? arrowInset : 0;
        int top = padding;
        top += (g == 2 ? arrowInset : 0);
        int rightPos = (r - l) - padding;
        rightExtra = g == 5 ? arrowInset : 0;
        int bottomPos = (b - t) - padding;
        int bottomExtra = g == 1 ? arrowInset : 0;
        child.layout(padding + leftExtra, top, rightPos - rightExtra, bottomPos - bottomExtra);

        // The window size limits the second measure and the clamp below.
        android.graphics.Rect bounds = getWindowBounds();
        int sw = bounds.width();
        int sh = bounds.height();

        int g1 = gravity;
        int width = 0;
        // Measures again with AT_MOST limits (Integer.MIN_VALUE is MeasureSpec.AT_MOST's bit
        // pattern) sized to the free room on the anchor's side; an unknown gravity throws.
        if (g1 != 1) {
            if (g1 != 2) {
                if (g1 != 5) {
                    if (g1 != 6)
                        throw new IllegalStateException();
                    // Room right of the anchor: window 1080, anchor left 600, width 200 and
                    // arrowSize 10 give 270.
                    width = sw - anchorBounds.left - anchorBounds.width() - arrowSize;
                    int availableHeight = sh - (arrowSize + arrowSize);
                    measure(
                            MeasureSpec.makeMeasureSpec(width, Integer.MIN_VALUE),
                            MeasureSpec.makeMeasureSpec(availableHeight, Integer.MIN_VALUE));
                } else {
                    // Room left of the anchor, less the margin.
                    width = anchorBounds.left - arrowSize;
                    int availableHeight = sh - (arrowSize + arrowSize);
                    measure(
                            MeasureSpec.makeMeasureSpec(width, Integer.MIN_VALUE),
                            MeasureSpec.makeMeasureSpec(availableHeight, Integer.MIN_VALUE));
                }
            } else {
                // Full width less a margin on both sides; the height is the room below the anchor.
                width = sw - (arrowSize + arrowSize);
                int availableHeight = (sh - anchorBounds.top - anchorBounds.height()) - arrowSize;
                measure(
                        MeasureSpec.makeMeasureSpec(width, Integer.MIN_VALUE),
                        MeasureSpec.makeMeasureSpec(availableHeight, Integer.MIN_VALUE));
            }
        } else {
            width = sw - (arrowSize + arrowSize);
            // The height is the room above the anchor.
            int availableHeight = anchorBounds.top - arrowSize;
            measure(
                    MeasureSpec.makeMeasureSpec(width, Integer.MIN_VALUE),
                    MeasureSpec.makeMeasureSpec(availableHeight, Integer.MIN_VALUE));
        }

        int left = anchorBounds.left;
        int top2 = anchorBounds.top;
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        int xOffset = 0;
        int yOffset = 0;
        int computedX = 0;
        int g2 = gravity;
        // Gravity 1 puts the popup's bottom on the anchor's top, 2 its top on the anchor's bottom,
        // and 5 and 6 put it left or right, centered vertically; e.g. anchor 100 tall and popup
        // 300 gives yOffset -100.
        if (g2 == 1) {
            xOffset = 0;
            yOffset = -measuredHeight;
        } else if (g2 == 2) {
            yOffset = anchorBounds.height();
        } else if (g2 == 5) {
            xOffset = -measuredWidth;
            yOffset = (anchorBounds.height() - measuredHeight) / 2;
        } else if (g2 == 6) {
            xOffset = anchorBounds.width();
            yOffset = (anchorBounds.height() - measuredHeight) / 2;
        }
        top2 += yOffset;
        int[] args = LayoutDirectionTable.VALUES;
        int dir = getLayoutDirection();
        boolean isVert = LottieHelper.isVerticalPosition(gravity);
        // For gravities isVerticalPosition accepts, xOffset is dropped and alignment picks the
        // spot: 2 centers on the anchor, 1 keeps the anchor's left edge, or its right edge when
        // layout direction is 1 (RTL).
        if (isVert) {
            int alignment2 = alignment;
            if (alignment2 != 1) {
                if (alignment2 == 2) {
                    computedX = (anchorBounds.width() - measuredWidth) / 2;
                    left += computedX;
                } else {
                    throw new IllegalStateException();
                }
            } else if (dir == 1) {
                computedX = anchorBounds.width() - measuredWidth;
                left += computedX;
            }
        } else {
            left += xOffset;
        }
        // Keeps arrowSize from each window edge; left 900, width 400, window 1080 and arrowSize 10
        // give x = 670.
        int x = clamp(left, arrowSize, sw - arrowSize - measuredWidth);
        int y = clamp(top2, arrowSize, sh - arrowSize - measuredHeight);
        PopupWindow popup = this.popup;
        // With force true the popup is moved and resized even if the values look unchanged.
        popup.update(x, y, measuredWidth, measuredHeight, true);

        int alignment3 = alignment;
        int computedArrowPos = 0;
        // Alignment 1 puts the arrow 2*arrowSize + arrowWidth/2 in from the anchor's start edge, 2
        // at its middle, and RTL mirrors within the anchor; anchor left 100, width 200, arrowSize
        // 10, arrowWidth 20 give 130, or 270 in RTL.
        if (alignment3 == 1) {
            computedArrowPos = arrowSize + arrowSize + (arrowWidth / 2);
        } else if (alignment3 == 2) {
            computedArrowPos = anchorBounds.width() / 2;
        } else {
            throw new IllegalStateException();
        }
        if (getLayoutDirection() == 1) {
            computedArrowPos = anchorBounds.width() - computedArrowPos;
        }
        computedArrowPos = anchorBounds.left + computedArrowPos;

        Path path = arrowPath;
        // Rebuilt on each layout so the arrow follows the new anchor and bubble.
        path.reset();

        int pathGravity = gravity;
        // A downward triangle under bubbleRect.bottom, base arrowWidth and tip arrowInset below,
        // centered on computedArrowPos once drawArrow adds arrowSize back.
        if (pathGravity == 1) {
            float arrowCenter = computedArrowPos - arrowSize - arrowWidth / 2.0f;
            path.moveTo(arrowCenter, bubbleRect.bottom);
            path.rLineTo((float) arrowWidth, 0.0f);
            path.rLineTo(-(float) arrowWidth / 2.0f, (float) arrowInset);
            path.rLineTo(-(float) arrowWidth / 2.0f, -(float) arrowInset);
            path.close();
        } else if (pathGravity == 2) {
            float arrowCenter = computedArrowPos - arrowSize + arrowWidth / 2.0f;
            path.moveTo(arrowCenter, bubbleRect.top);
            path.rLineTo(-(float) arrowWidth, 0.0f);
            path.rLineTo((float) ((float) arrowWidth / 2.0f), -(float) arrowInset);
            path.rLineTo((float) ((float) arrowWidth / 2.0f), (float) arrowInset);
            path.close();
        } else if (pathGravity == 5) {
            int pivot = anchorBounds.centerY() - arrowSize;
            path.moveTo(bubbleRect.right, pivot - (float) ((float) arrowWidth / 2.0f));
            path.rLineTo((float) arrowInset, (float) ((float) arrowWidth / 2.0f));
            path.rLineTo(-(float) arrowInset, (float) ((float) arrowWidth / 2.0f));
            path.rLineTo(0.0f, -(float) arrowWidth);
            path.close();
        } else if (pathGravity == 6) {
            int pivot = anchorBounds.centerY() - arrowSize;
            path.moveTo(bubbleRect.left, pivot - (float) ((float) arrowWidth / 2.0f));
            path.rLineTo(0.0f, (float) arrowWidth);
            path.rLineTo(-(float) arrowInset, -(float) ((float) arrowWidth / 2.0f));
            path.rLineTo((float) arrowInset, -(float) ((float) arrowWidth / 2.0f));
            path.close();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int g;

        // resolveAnchorGravity runs on the first measure with a non-zero gravity only; later
        // measures keep its result.
        if (!measured && (g = gravity) != 0) {
            gravity = LottieHelper.resolveAnchorGravity(g, this);
            measured = true;
        }

        int w = View.MeasureSpec.getSize(widthMeasureSpec);
        int h = View.MeasureSpec.getSize(heightMeasureSpec);

        int p = padding;
        // Content room is the spec size less padding on both sides, less arrowInset along the
        // arrow's axis.
        int w2 = w - p - p;
        int h2 = h - p - p;

        int gg = gravity;
        if (LottieHelper.isVerticalPosition(gg)) {
            h2 -= arrowInset;
        } else if (gg == 5 || gg == 6) {
            w2 -= arrowInset;
        }

        // The width cap is widthFraction of the window width, no more than the room, and no more
        // than maxWidth unless that is -1.
        float screenWidth = getWindowBounds().width();
        float fracW = widthFraction;
        float maxW = maxWidth;
        int maxWidth = (int) (fracW * screenWidth);
        maxWidth = Math.min(maxWidth, w2);

        boolean hasMax = maxW != -1f;
        int finalWidth = hasMax ? (int) Math.min(maxWidth, maxW) : maxWidth;

        // The first pass lets the content take any height; if it comes out taller than the room,
        // the second pass caps the height at the room, with width up to the room rather than the
        // cap.
        contentView.measure(
                MeasureSpec.makeMeasureSpec(finalWidth, Integer.MIN_VALUE),
                MeasureSpec.makeMeasureSpec(h2, MeasureSpec.UNSPECIFIED));

        if (contentView.getMeasuredHeight() > h2) {
            View child = contentView;
            int fw = MeasureSpec.makeMeasureSpec(w2, Integer.MIN_VALUE);
            int fh = MeasureSpec.makeMeasureSpec(h2, Integer.MIN_VALUE);
            child.measure(fw, fh);
        }

        // The bubble is the content plus padding on every side.
        int measuredW = this.contentView.getMeasuredWidth() + p + p;
        int measuredH = this.contentView.getMeasuredHeight() + p + p;

        // An arrow on the left (6) or top (2) shifts the bubble by arrowInset so the arrow fits
        // before it; for 1 and 5 the room comes after the bubble.
        float left = 0f;
        int gg2 = this.gravity;
        if (gg2 == 6) {
            left = arrowInset;
        }

        float top = 0f;
        if (gg2 == 2) {
            top = arrowInset;
        }

        float extraRight = 0f;
        if (gg2 == 6) {
            extraRight = arrowInset;
        }
        float right = measuredW + extraRight;

        float bottom = measuredH;
        if (gg2 == 2) {
            bottom += arrowInset;
        }

        bubbleRect.set(left, top, right, bottom);

        // Content 200x100, padding 40, arrowInset 20 and gravity 2 give a bubble of (0, 20, 280,
        // 200), and a 280x200 view when isVerticalPosition accepts 2.
        int finalW = (int) bubbleRect.width();
        int finalH = (int) bubbleRect.height();
        int g2 = gravity;
        if (LottieHelper.isVerticalPosition(g2)) {
            finalH += arrowInset;
        } else if (g2 == 5 || g2 == 6) {
            finalW += arrowInset;
        }
        setMeasuredDimension(finalW, finalH);
    }
}
