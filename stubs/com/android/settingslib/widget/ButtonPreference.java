package com.android.settingslib.widget;
import android.content.Context;
import android.util.AttributeSet;
public class ButtonPreference extends androidx.preference.Preference {
  public ButtonPreference(Context context, AttributeSet attrs) { super(context, attrs); }
}
