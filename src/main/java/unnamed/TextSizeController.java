package unnamed;

import android.content.res.TypedArray;

import com.google.audio.hearing.visualization.accessibility.scribe.common.ui.TextSizeLinearLayout;

/**
 * Maps a slider index to a scale in sizes; sizes must be set before any method here runs.
 */
public final class TextSizeController {
    public final TextSizeLinearLayout layout;
    private final FontScaleSetting tokens;
    public final ScaleConfig palette;
    public float[] sizes;
    /**
     * What a text size preference listener (PreferenceChangeListener, any kind above 1) works
     * with: the context that names the preference key, the display the new scale goes to (none
     * while no display is attached) and the context the scale is read from.
     */
    public android.content.Context context;
    public TextDisplay display;
    public android.content.Context settings;

    public TextSizeController(TextSizeLinearLayout layout, TypedArray attrs) {
        ScaleConfig scaleConfig;

        this.layout = layout;

        // the boolean at attribute index 0 selects the large or the normal scale set
        int[] attrIds = ThemeAttributeIds.TINT_ATTRS;
        boolean flag = attrs.getBoolean(0, false);

        if (flag) {
            scaleConfig = ScaleConfig.LARGE;
        } else {
            scaleConfig = ScaleConfig.NORMAL;
        }

        this.palette = scaleConfig;
        FontScaleSetting mode = flag ? FontScaleSetting.LARGE : FontScaleSetting.NORMAL;
        this.tokens = mode;
    }

    public final int findSizeIndex() {
        // Exact float match; a scale not present in sizes yields index 0.
        float currentScale = this.palette.getCurrentScale(this.layout.getContext());

        int i = 0;
        while (i < this.sizes.length) {
            if (currentScale == this.sizes[i]) {
                return i;
            }
            i++;
        }
        return 0;
    }

    public final void applyTextSize(boolean animate) {
        // layout.sizeIndex must be within sizes, or this throws.
        float target = this.sizes[this.layout.sizeIndex];
        ScaleRegistry store = ScaleRegistry.forIndex(this.tokens.index);
        store.setScale(target, animate);
    }

    /** applyTextSize, under the name the layout calls it by. */
    public final void updateTextSize(boolean animate) {
        applyTextSize(animate);
    }

    /** hasExtendedSizes, under the name the layout calls it by. */
    public final boolean hasSizeValues() {
        return hasExtendedSizes();
    }

    public final boolean hasExtendedSizes() {
        // True once there are ten or more sizes.
        return sizes.length >= 10;
    }
}
