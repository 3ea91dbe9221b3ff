package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

/** Layout helpers of the loudness views. */
public final class ScribeUtil {

    private ScribeUtil() {
    }

    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Lays out the whole text at the width, with the spacing of the old StaticLayout constructor. */
    public static StaticLayout createStaticLayout(String text, TextPaint paint, int width, Layout.Alignment alignment,
            float spacingMultiplier, float spacingAddition) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(alignment)
                .setLineSpacing(spacingAddition, spacingMultiplier)
                .build();
    }
}
