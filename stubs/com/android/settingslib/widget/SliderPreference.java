// Stand-in for AOSP SettingsLib's com.android.settingslib.widget.SliderPreference: a row with a
// slider for an int value, stored in the preference's key. Members as the library's slider and
// step-button handlers call them: b is the value, c the minimum, d the maximum, e the step, g
// whether the user is dragging, h whether a drag updates the value as it moves; l(slider) takes
// the slider's value, ae(value) asks the change listener, k(value, notify) sets the value.
package com.android.settingslib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.google.android.material.slider.Slider;

public class SliderPreference extends Preference {
  public int b;
  public int c;
  public int d = 100;
  public int e = 1;
  public boolean g;
  public boolean h;

  public SliderPreference(Context context) {
    this(context, null);
  }

  public SliderPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (attrs != null) {
      c = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "min", c);
      d = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "max", d);
    }
  }

  @Override
  protected Object onGetDefaultValue(TypedArray a, int index) {
    return a.getInt(index, 0);
  }

  @Override
  protected void onSetInitialValue(Object defaultValue) {
    k(getPersistedInt(defaultValue == null ? c : (Integer) defaultValue), false);
  }

  /** Takes the slider's value if it differs and the change listener accepts it. */
  public void l(Slider slider) {
    int value = (int) slider.getValue();
    if (value != b) {
      if (ae(value)) {
        k(value, false);
      } else {
        slider.setValue(b);
      }
    }
  }

  public boolean ae(int value) {
    return callChangeListener(value);
  }

  /** Sets the value, clamped to [c, d], stores it, and redraws the row when notify is set. */
  public void k(int value, boolean notify) {
    value = Math.max(c, Math.min(d, value));
    if (value != b) {
      b = value;
      persistInt(value);
      if (notify) {
        notifyChanged();
      }
    }
  }

  @Override
  public void onBindViewHolder(PreferenceViewHolder holder) {
    super.onBindViewHolder(holder);
    View frame = holder.findViewById(android.R.id.widget_frame);
    if (!(frame instanceof ViewGroup)) {
      return;
    }
    ViewGroup widgetFrame = (ViewGroup) frame;
    widgetFrame.removeAllViews();
    Slider slider = new Slider(getContext());
    slider.setValueFrom(c);
    slider.setValueTo(Math.max(d, c + 1));
    slider.setStepSize(Math.max(1, e));
    slider.setValue(b);
    slider.addOnChangeListener(
        (s, value, fromUser) -> {
          if (fromUser && (h || !g)) {
            l(s);
          }
        });
    slider.addOnSliderTouchListener(
        new Slider.OnSliderTouchListener() {
          @Override
          public void onStartTrackingTouch(Slider s) {
            g = true;
          }

          @Override
          public void onStopTrackingTouch(Slider s) {
            g = false;
            if ((int) s.getValue() != b) {
              l(s);
            }
          }
        });
    widgetFrame.addView(
        slider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    widgetFrame.setVisibility(View.VISIBLE);
  }
}
