package com.android.settingslib.widget;
import android.content.Context;
import android.util.AttributeSet;
public class SelectorWithWidgetPreference extends androidx.preference.CheckBoxPreference {
  public SelectorWithWidgetPreference(Context context, AttributeSet attrs) { super(context, attrs); }
}
