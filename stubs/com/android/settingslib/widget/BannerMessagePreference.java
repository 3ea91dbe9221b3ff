package com.android.settingslib.widget;
import android.content.Context;
import android.util.AttributeSet;
public class BannerMessagePreference extends androidx.preference.Preference {
  public BannerMessagePreference(Context context, AttributeSet attrs) { super(context, attrs); }
}
