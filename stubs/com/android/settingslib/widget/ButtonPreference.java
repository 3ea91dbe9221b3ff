// Stand-in for AOSP SettingsLib's com.android.settingslib.widget.ButtonPreference: a row that is a
// button (its title with the icon in front); k sets what a click does. J is the name callers give
// the inherited setIcon.
package com.android.settingslib.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

public class ButtonPreference extends Preference {
  private View.OnClickListener clickListener;

  public ButtonPreference(Context context) {
    this(context, null);
  }

  public ButtonPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void J(Drawable icon) {
    setIcon(icon);
  }

  public void k(View.OnClickListener listener) {
    clickListener = listener;
    notifyChanged();
  }

  @Override
  public void onBindViewHolder(PreferenceViewHolder holder) {
    super.onBindViewHolder(holder);
    holder.itemView.setOnClickListener(clickListener);
    holder.itemView.setClickable(clickListener != null);
  }
}
