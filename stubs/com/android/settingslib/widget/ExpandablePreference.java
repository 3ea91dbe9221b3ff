package com.android.settingslib.widget;
import android.content.Context;
import android.util.AttributeSet;
public class ExpandablePreference extends androidx.preference.Preference {
  public ExpandablePreference(Context context, AttributeSet attrs) { super(context, attrs); }
}
