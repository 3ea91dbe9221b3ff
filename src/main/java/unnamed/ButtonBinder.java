/*
 * Holds a button view and a text colour. updateButton clears the button's text and click listener,
 * applies the colour, and sets visibility from the text.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

public final class ButtonBinder {
    public int textColor;
    public Object button;

    public final void reset() {
        button = null;
        textColor = 0;
    }

    public final void updateButton() {
        ((Button) this.button).setText(null);
        ((Button) this.button).setOnClickListener(null);
        ((Button) this.button).setTextColor(this.textColor);
        // The text checked here is null, so isEmpty is true and the button ends up GONE.
        if (!TextUtils.isEmpty(null)) {
            ((Button) this.button).setVisibility(View.VISIBLE);
        } else {
            ((Button) this.button).setVisibility(View.GONE);
        }
    }
}
