package com.android.settingslib.widget;
import android.content.Context;
import android.util.AttributeSet;
public class SliderPreference extends androidx.preference.Preference {
  public SliderPreference(Context context, AttributeSet attrs) { super(context, attrs); }
}
