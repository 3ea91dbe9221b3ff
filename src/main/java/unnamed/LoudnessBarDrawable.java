/*
 * Paints a background over its bounds and, when window insets are known, an indicator-colored
 * strip where the navigation bar sits. Only one edge is drawn, picked in the order bottom, right,
 * left by the first inset greater than zero. If MainActivity.toolbarHelper is null, only the
 * background appears.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;

public final class LoudnessBarDrawable extends Drawable {
    final int backgroundColor;
    final int indicatorColor;
    final MainActivity activity;

    public LoudnessBarDrawable(MainActivity activity, int backgroundColor, int indicatorColor) {
        this.backgroundColor = backgroundColor;
        this.indicatorColor = indicatorColor;
        this.activity = activity;
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect rect = getBounds();
        Paint paint = new Paint();
        paint.setColor(this.backgroundColor);
        canvas.drawRect(rect, paint);
        MainActivity mainActivity = this.activity;

        WindowInsetsCompat windowInsets = mainActivity.toolbarHelper;
        if (windowInsets != null) {
            // Inset type 2 is WindowInsetsCompat.Type.navigationBars().
            Insets navigationInsets = windowInsets.getInsets(2);
            paint.setColor(this.indicatorColor);
            int bottom = navigationInsets.bottom;
            int right = navigationInsets.right;
            int left = navigationInsets.left;
            // Example: bounds of 1080 by 2400 with a bottom inset of 48 give a strip from y 2352
            // to 2400. An app bar with left padding 16 and right padding 24 then narrows it to x
            // 16 through 1056.
            if (bottom > 0) {
                int barLeft = rect.left;
                int barRight = rect.right;
                View appBar = mainActivity.findViewById(R.id.scribe_appbar);
                if (appBar != null) {
                    // The app bar's paddings trim the strip's ends. Without that view, the full
                    // width of the bounds is used.
                    barLeft = appBar.getPaddingLeft();
                    barRight = rect.right - appBar.getPaddingRight();
                }

                canvas.drawRect(barLeft, rect.bottom - bottom, barRight, rect.bottom, paint);
            } else if (right > 0) {
                canvas.drawRect(rect.right - right, (float) rect.top, (float) rect.right, (float) rect.bottom, paint);
            } else if (left > 0) {
                canvas.drawRect((float) rect.left, (float) rect.top, rect.left + left, (float) rect.bottom, paint);
            }
        }
    }

    @Override
    public final int getOpacity() {
        // -1 is PixelFormat.OPAQUE.
        return -1;
    }

    /**
     * Alpha and color filters are ignored; draw always uses the two fixed colors.
     */
    @Override
    public final void setAlpha(int i) {

    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {

    }
}
