package com.android.settingslib.widget;
import android.content.Context;
import android.util.AttributeSet;
public class RadioButtonPreference extends androidx.preference.CheckBoxPreference {
  public RadioButtonPreference(Context context, AttributeSet attrs) { super(context, attrs); }
}
