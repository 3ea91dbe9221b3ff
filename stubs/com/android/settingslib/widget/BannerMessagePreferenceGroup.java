package com.android.settingslib.widget;
import android.content.Context;
import android.util.AttributeSet;
public class BannerMessagePreferenceGroup extends androidx.preference.PreferenceGroup {
  public BannerMessagePreferenceGroup(Context context, AttributeSet attrs) { super(context, attrs); }
}
