/*
 * Layout with a slider and decrease and increase buttons for choosing a text size as an index into
 * a list of sizes. The constructor reads theme attributes into a TextSizeController and loads its
 * sizes. onFinishInflate must run before attach: it finds the slider and buttons, sets the slider
 * range from 0 to the last size index, and creates the listeners that onAttachedToWindow
 * registers. While attached, the layout listens to shared preferences and reapplies the stored
 * index when the controller's preference key changes. applyTextSize also updates whether the
 * buttons are enabled and runs sizeChangedCallback; stepTextSize only moves the slider and calls
 * updateTextSize.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.common.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.slider.Slider;

import java.util.List;

import unnamed.AppPreferences;
import unnamed.ClickListener2;
import unnamed.EntryProvider;
import com.google.common.primitives.Floats;
import unnamed.HapticFeedback;
import unnamed.SliderChangeListener;
import unnamed.SliderTouchListener;
import unnamed.SliderDimensions;
import unnamed.TextSizeController;
import unnamed.ThemeAttributeIds;
import unnamed.ThemeUtils;
import dagger.hilt.EntryPoints;

public class TextSizeLinearLayout extends LinearLayout implements SharedPreferences.OnSharedPreferenceChangeListener {
  /**
   * Obtained through a Hilt entry point on the application context.
   */
  public final HapticFeedback textSizeStore;
  public Slider sizeSlider;
  private SliderChangeListener sliderChangeListener;
  private SliderTouchListener sliderTouchListener;
  private View decreaseButton;
  private View increaseButton;
  public int sizeIndex;
  public Runnable sizeChangedCallback;
  public TextSizeController sizeController;

  public TextSizeLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, ThemeAttributeIds.COLOR_ATTRS, 0, 0);
    textSizeStore = ((EntryProvider) EntryPoints.get(context.getApplicationContext(), EntryProvider.class)).getEntry();
    // The finally block recycles the typed array even if building the controller throws, so the
    // array must not be read after the constructor returns.
    try {
      TextSizeController controller = new TextSizeController(this, typedArray);
      sizeController = controller;
      List sizeValues = controller.palette.getSizeValues();
      // With an empty list, the controller keeps whatever sizes it already holds.
      if (!sizeValues.isEmpty()) {
        controller.sizes = Floats.toArray(sizeValues);
      }
    } finally {
      typedArray.recycle();
    }
  }

  /**
   * Needs the slider and buttons found in onFinishInflate. On a range of 0 to 4, index 0 disables
   * decrease and index 4 disables increase.
   */
  private void applyTextSize(int newTextSize) {
    sizeSlider.setValue(newTextSize);
    decreaseButton.setEnabled(newTextSize > sizeSlider.getValueFrom());
    increaseButton.setEnabled(newTextSize < sizeSlider.getValueTo());
    if (sizeChangedCallback != null) {
      sizeChangedCallback.run();
    }
  }

  /** Moves the slider one step up or down, or to the size closest to a tenth of the range away. */
  public final void stepTextSize(boolean increase) {
    TextSizeController controller = sizeController;
    TextSizeLinearLayout layout = controller.layout;
    // Both reads give the same slider value: the first is compared with the result, and the second
    // is the base for a plain one-step move.
    int currentValue = (int) layout.sizeSlider.getValue();
    int sliderValue = (int) layout.sizeSlider.getValue();
    Slider slider = layout.sizeSlider;
    int minValue = (int) slider.getValueFrom();
    int maxValue = (int) slider.getValueTo();
    boolean hasSizeValues = controller.hasSizeValues();
    int step = increase ? 1 : -1;
    int newValue;
    // With a size list, the target is the size at sizeIndex plus or minus a tenth of the size
    // range, and the index of the nearest size wins. Sizes 12, 14, 16, 20, 32 with sizeIndex 2
    // give target 16 + 2 = 18 and distances 6, 4, 2, 2, 14. The result is index 2, because ties
    // keep the earlier index, so the slider may not move.
    if (hasSizeValues) {
      float[] sizes = controller.sizes;
      float largest = sizes[sizes.length - 1];
      float smallest = sizes[0];
      float target = sizes[layout.sizeIndex] + step * ((largest - smallest) * 0.1F);
      // Starting from the distance to the first size means index 0 stays chosen unless another
      // size is strictly closer.
      float closestDistance = Math.abs(target - smallest);
      newValue = 0;
      for (int index = 0; index < controller.sizes.length; index++) {
        float distance = Math.abs(target - controller.sizes[index]);
        if (distance < closestDistance) {
          newValue = index;
          closestDistance = distance;
        }
      }
    } else {
      // Without a size list, the slider moves by exactly one.
      newValue = sliderValue + step;
    }
    // Clamping to the slider range keeps a step below 0 at 0. When the result equals the current
    // value, nothing is set and updateTextSize is not called.
    int clampedValue = Math.max(minValue, Math.min(newValue, maxValue));
    if (currentValue != clampedValue) {
      layout.sizeSlider.setValue(clampedValue);
      controller.updateTextSize(true);
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Listeners are added here and removed on detach, so they fire only while the view is
    // attached.
    sizeSlider.addOnChangeListener(sliderChangeListener);
    sizeSlider.addOnSliderTouchListener(sliderTouchListener);
    // Applies the sizeIndex found in onFinishInflate to the slider and buttons.
    applyTextSize(sizeIndex);
    AppPreferences.getPreferences(getContext()).registerOnSharedPreferenceChangeListener(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    sizeSlider.removeOnChangeListener(sliderChangeListener);
    sizeSlider.removeOnSliderTouchListener(sliderTouchListener);
    AppPreferences.getPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(this);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    TextSizeController controller = sizeController;
    // maxIndex is at least 1, so zero or one size still yields a range of 0 to 1.
    int maxIndex = Math.max(1, controller.sizes.length - 1);
    TextSizeLinearLayout layout = controller.layout;
    layout.sizeSlider = (Slider) layout.findViewById(2131428380);
    // A step of 1 keeps the slider on whole indexes.
    layout.sizeSlider.setStepSize(1.0F);
    layout.sizeSlider.setLabelBehavior(controller.hasSizeValues() ? 2 : 0);
    layout.sizeSlider.setValueFrom(0.0F);
    layout.sizeSlider.setValueTo(maxIndex);
    layout.sizeSlider.setTickVisible(false);
    SliderDimensions slider = new SliderDimensions(layout.sizeSlider);
    // Custom dimensions apply only when ThemeUtils says so; one pixel size is passed to both n and
    // p.
    if (ThemeUtils.useCustomSliderDimensions(layout.getContext())) {
      Resources resources = layout.getContext().getResources();
      slider.s(resources.getDimensionPixelSize(2131167022));
      slider.t(resources.getDimensionPixelSize(2131167023));
      slider.u(resources.getDimensionPixelSize(2131167024));
      slider.m(resources.getDimensionPixelSize(2131167020));
      slider.j(resources.getDimensionPixelSize(2131167017));
      slider.i(resources.getDimensionPixelSize(2131167016));
      slider.k(resources.getDimensionPixelSize(2131167018));
      slider.l(resources.getDimensionPixelSize(2131167019));
      int dimensionPixelSize = resources.getDimensionPixelSize(2131167021);
      slider.n(dimensionPixelSize);
      slider.p(dimensionPixelSize);
    }
    // Must be set here because onAttachedToWindow applies it.
    sizeIndex = sizeController.findSizeIndex();
    sliderChangeListener = new SliderChangeListener(this, 0);
    sliderTouchListener = new SliderTouchListener(this, 0);
    decreaseButton = findViewById(2131428103);
    decreaseButton.setOnClickListener(new ClickListener2(this, 17));
    increaseButton = findViewById(2131427830);
    increaseButton.setOnClickListener(new ClickListener2(this, 18));

    // Disables the controls when the slider has no range.
    if (sizeSlider.getValueTo() - sizeSlider.getValueFrom() == 0.0f) {
      sizeSlider.setEnabled(false);
      decreaseButton.setEnabled(false);
      increaseButton.setEnabled(false);
    }
  }

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
    // Only the controller's own preference key triggers an update; changes to other keys are
    // ignored.
    if (sizeController.palette.getPreferenceKey(getContext()).equals(key)) {
      applyTextSize(sizeController.findSizeIndex());
    }
  }
}
