/*
 * Routes focus changes by the type given at construction: 0 updates an fdo dropdown delegate, 1
 * re-checks the clear-text icon, and any other type acts only on focus loss, for a
 * BiasWordPreference.
 */
package unnamed;

import android.view.View;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.bias.BiasWordPreference;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    private final int type;
    public final Object target;

    public FocusChangeListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int i = this.type;
        if (i != 0) {
            if (i == 1) {
                ClearTextEndIconDelegate clearDelegate = (ClearTextEndIconDelegate) this.target;
                clearDelegate.animateIcon(clearDelegate.hasActiveInput());
                return;
            } else if (!hasFocus) {
                BiasWordPreference biasWordPreference = (BiasWordPreference) this.target;
                biasWordPreference.biasWordUpdater.replace(biasWordPreference.biasWord, new BiasWord(biasWordPreference.editText.getText().toString(), biasWordPreference.biasWord.biasWordType));
                return;
            } else {
                return;
            }
        }
        // Stores the flag in b and calls x() on every change. Losing focus also calls k(false) and
        // clears c.
        fdo dropdownDelegate = (fdo) this.target;
        dropdownDelegate.b = hasFocus;
        dropdownDelegate.x();
        if (!hasFocus) {
            dropdownDelegate.k(false);
            dropdownDelegate.c = false;
        }
    }
}
