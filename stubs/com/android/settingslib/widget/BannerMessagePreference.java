// Stand-in for AOSP SettingsLib's com.android.settingslib.widget.BannerMessagePreference: a banner
// row (title and summary) that the screens show or hide. p orders banners within a
// BannerMessagePreferenceGroup (lower first). Q and R are the names callers give the inherited
// setTitle and setVisible.
package com.android.settingslib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

public class BannerMessagePreference extends Preference {
  public int p;

  public BannerMessagePreference(Context context) {
    this(context, null);
  }

  public BannerMessagePreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    setSelectable(false);
  }

  public void Q(String title) {
    setTitle(title);
  }

  public void R(boolean visible) {
    setVisible(visible);
  }
}
