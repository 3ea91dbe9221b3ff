/*
 * A drawable that paints nothing itself and delegates to drawables held by the given
 * ActionBarContainer. It picks which ones to use from the container's flags at each call, so
 * changes to those fields take effect on the next draw or outline request without replacing this
 * drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.ActionBarContainer;

public final class gf extends Drawable {
    final ActionBarContainer container;

    public gf(ActionBarContainer actionBarContainer) {
        this.container = actionBarContainer;
    }

    /**
     * Reads the container's fields on every call rather than caching them.
     */
    @Override
    public final void draw(Canvas canvas) {
        ActionBarContainer actionBarContainer = this.container;
        // When d is set, only c is drawn. Otherwise a is drawn, then b when e is set.
        if (actionBarContainer.d) {
            Drawable drawable = actionBarContainer.c;
            if (drawable != null) {
                drawable.draw(canvas);
                return;
            }
            return;
        }
        Drawable drawable2 = actionBarContainer.a;
        if (drawable2 != null) {
            drawable2.draw(canvas);
        }
        Drawable drawable3 = this.container.b;
        if (drawable3 != null && this.container.e) {
            drawable3.draw(canvas);
        }
    }

    /**
     * 0 is PixelFormat.UNKNOWN, since the result depends on whichever delegates are drawn.
     */
    @Override
    public final int getOpacity() {
        return 0;
    }

    /**
     * Follows the same choice as draw but takes the outline from c or a only; if the chosen
     * drawable is null, the outline is left as passed in.
     */
    @Override
    public final void getOutline(Outline outline) {
        ActionBarContainer actionBarContainer = this.container;
        if (actionBarContainer.d) {
            if (actionBarContainer.c != null) {
                actionBarContainer.c.getOutline(outline);
                return;
            }
            return;
        }
        Drawable drawable = actionBarContainer.a;
        if (drawable != null) {
            drawable.getOutline(outline);
        }
    }

    /**
     * Alpha and color filter set on this wrapper are ignored; the delegated drawables keep their
     * own settings.
     */
    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
