package com.android.settingslib.widget;
import android.content.Context;
import android.util.AttributeSet;
public class StatusBannerPreference extends androidx.preference.Preference {
  public StatusBannerPreference(Context context, AttributeSet attrs) { super(context, attrs); }
}
