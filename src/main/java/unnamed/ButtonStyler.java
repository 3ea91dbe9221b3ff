/*
 * Resets a button by clearing its text and click listener and enabling it, then colours it. On a
 * MaterialButton whose context passes ThemeUtils.usesMaterialStyle, each of the background tint,
 * stroke and text colour lists is applied if it is set; otherwise only defaultTextColor is used.
 * Visibility then follows isEnabledFlag.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.widget.Button;

import com.google.android.material.button.MaterialButton;

public final class ButtonStyler {
    /**
     * Text colour used only when the button is not a MaterialButton or the theme check fails.
     */
    public int defaultTextColor;
    public Button button = null;
    /**
     * A null colour list leaves that attribute of the button as it is.
     */
    public ColorStateList backgroundTint = null;
    public ColorStateList strokeColor = null;
    public ColorStateList textColor = null;

    /**
     * Does nothing until button is assigned.
     */
    public final void applyStyle() {
        Button button = this.button;
        if (button == null) {
            return;
        }
        MaterialButton materialButton = null;
        button.setText((CharSequence) null);
        button.setOnClickListener(null);
        button.setEnabled(true);
        Button current = this.button;
        if (current instanceof MaterialButton) {
            materialButton = (MaterialButton) current;
        }
        MaterialButton styled = materialButton;
        if (styled != null && ThemeUtils.usesMaterialStyle(styled.getContext())) {
            ColorStateList tint = this.backgroundTint;
            if (tint != null) {
                styled.l(tint);
            }
            ColorStateList stroke = this.strokeColor;
            if (stroke != null && styled.p()) {
                MaterialButtonHelper materialButtonHelper = styled.b;
                // The comparison is by reference, so handing in the same ColorStateList instance
                // again skips the drawable update.
                if (materialButtonHelper.l != stroke) {
                    materialButtonHelper.l = stroke;
                    MaterialShapeDrawable shapeDrawable = materialButtonHelper.a(false);
                    MaterialShapeDrawable surfaceDrawable = materialButtonHelper.a(true);
                    if (shapeDrawable != null) {
                        shapeDrawable.Q(materialButtonHelper.i, materialButtonHelper.l);
                        if (surfaceDrawable != null) {
                            surfaceDrawable.P(materialButtonHelper.i, 0);
                        }
                    }
                }
            }
            ColorStateList text = this.textColor;
            if (text != null) {
                styled.setTextColor(text);
            }
        } else {
            this.button.setTextColor(this.defaultTextColor);
        }
        // isEnabledFlag returns false, so this always ends with the button GONE (8).
        if (isEnabledFlag()) {
            this.button.setVisibility(0);
        } else {
            this.button.setVisibility(8);
        }
    }

    public static final boolean isEnabledFlag() {
        return false;
    }
}
