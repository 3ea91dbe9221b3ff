// Stand-in for AOSP SettingsLib's com.android.settingslib.widget.SectionButtonPreference: a row
// that is one button of a section; a is what a click on it does (nothing when null).
package com.android.settingslib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

public class SectionButtonPreference extends Preference {
  public View.OnClickListener a;

  public SectionButtonPreference(Context context) {
    this(context, null);
  }

  public SectionButtonPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onBindViewHolder(PreferenceViewHolder holder) {
    super.onBindViewHolder(holder);
    holder.itemView.setOnClickListener(
        view -> {
          if (a != null) {
            a.onClick(view);
          }
        });
  }
}
