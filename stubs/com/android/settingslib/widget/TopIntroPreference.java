package com.android.settingslib.widget;
import android.content.Context;
import android.util.AttributeSet;
public class TopIntroPreference extends androidx.preference.Preference {
  public TopIntroPreference(Context context, AttributeSet attrs) { super(context, attrs); }
}
