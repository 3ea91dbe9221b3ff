/*
 * Slider value listener serving two owners chosen by kind: kind 0 drives a TextSizeLinearLayout,
 * any other kind a SliderPreference.
 */
package unnamed;

import android.os.VibrationEffect;

import com.android.settingslib.widget.SliderPreference;
import com.google.android.material.slider.Slider;
import com.google.audio.hearing.visualization.accessibility.scribe.common.ui.TextSizeLinearLayout;

public final class SliderChangeListener implements Slider.OnChangeListener {
    private final int kind;
    final Object owner;

    public SliderChangeListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        if (kind != 0) {
            SliderPreference preference = (SliderPreference) owner;
            // Only user changes reach l, and only while h is set or g is clear;
            // SliderTouchListener sets g for the span of a drag.
            if (fromUser && (preference.h || !preference.g)) {
                preference.l((Slider) slider);
            }
            return;
        }

        TextSizeLinearLayout layout = (TextSizeLinearLayout) owner;
        VibrationEffect feedback = HapticFeedback.LIGHT_CLICK_EFFECT;
        HapticFeedback store = layout.textSizeStore;
        // Vibrates on every change, even one that keeps the index.
        store.vibrate(feedback);

        // The value is truncated, e.g. 2.7 gives index 2; the size is applied without animation
        // only when the index changes.
        int newIndex = (int) value;
        if (layout.sizeIndex != newIndex) {
            layout.sizeIndex = newIndex;
            layout.sizeController.applyTextSize(false);
        }
    }
}
