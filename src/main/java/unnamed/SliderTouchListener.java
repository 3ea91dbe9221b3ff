/*
 * Slider touch listener paired with SliderChangeListener, with the same kind split: 0 for a
 * TextSizeLinearLayout, others for a SliderPreference.
 */
package unnamed;

import com.android.settingslib.widget.SliderPreference;
import com.google.android.material.slider.Slider;
import com.google.audio.hearing.visualization.accessibility.scribe.common.ui.TextSizeLinearLayout;

public final class SliderTouchListener implements Slider.OnSliderTouchListener {
    private final int kind;
    public final Object owner;

    public SliderTouchListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onStartTrackingTouch(Slider slider) {
        if (kind != 0) {
            SliderPreference preference = (SliderPreference) owner;
            // g stays true from touch start until stop, which SliderChangeListener checks.
            preference.g = true;
        }
    }

    @Override
    public void onStopTrackingTouch(Slider slider) {
        if (kind != 0) {
            SliderPreference preference = (SliderPreference) owner;
            Slider sliderObj = (Slider) slider;
            preference.g = false;
            // On release, l runs again only if the truncated value differs from b, and a
            // DispatchRunnable of kind 0 is then posted to the slider's message queue.
            if ((int) sliderObj.getValue() != preference.b) {
                preference.l(sliderObj);
                sliderObj.post(new DispatchRunnable(this, 0, 20));
            }
            return;
        }
        TextSizeLinearLayout layout = (TextSizeLinearLayout) owner;
        TextSizeController controller = layout.sizeController;
        // Kind 0 applies the final size with animation, unlike the unanimated updates made during
        // the drag.
        controller.applyTextSize(true);
    }
}
