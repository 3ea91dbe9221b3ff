package com.android.settingslib.widget;
import android.content.Context;
import android.util.AttributeSet;
public class SectionButtonPreference extends androidx.preference.Preference {
  public SectionButtonPreference(Context context, AttributeSet attrs) { super(context, attrs); }
}
