// Stand-in for AOSP SettingsLib's com.android.settingslib.widget.TopIntroPreference: the
// unselectable intro text at the top of a screen (its title). Q is the name callers give setTitle.
package com.android.settingslib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

public class TopIntroPreference extends Preference {
  public TopIntroPreference(Context context) {
    this(context, null);
  }

  public TopIntroPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    setSelectable(false);
  }

  public void Q(String title) {
    setTitle(title);
  }
}
