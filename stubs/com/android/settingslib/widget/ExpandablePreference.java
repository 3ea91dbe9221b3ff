// Stand-in for AOSP SettingsLib's com.android.settingslib.widget.ExpandablePreference: a header row
// whose child rows show only while it is expanded. d is whether it is expanded, e whether the user
// changed that; al() shows or hides the children to match d, d() redraws the header. A click on
// the header toggles it, as the library's click handler does.
package com.android.settingslib.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceViewHolder;

public class ExpandablePreference extends PreferenceGroup {
  public boolean d;
  public boolean e;

  public ExpandablePreference(Context context) {
    this(context, null);
  }

  public ExpandablePreference(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void al() {
    for (int i = 0; i < getPreferenceCount(); i++) {
      getPreference(i).setVisible(d);
    }
  }

  public void d() {
    notifyChanged();
  }

  @Override
  protected void onAttachedToHierarchy(androidx.preference.PreferenceManager preferenceManager) {
    super.onAttachedToHierarchy(preferenceManager);
    al();
  }

  @Override
  public void onBindViewHolder(PreferenceViewHolder holder) {
    super.onBindViewHolder(holder);
    holder.itemView.setOnClickListener(
        view -> {
          d = !d;
          e = true;
          al();
          d();
        });
  }
}
