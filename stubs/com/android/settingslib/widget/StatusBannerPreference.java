// Stand-in for AOSP SettingsLib's com.android.settingslib.widget.StatusBannerPreference: a status
// row (title, summary, an icon tinted by the status level) with an action button. af sets the
// level (0 generic, 1 low, 2 medium, 3 high), l() shows the button, k sets its click.
package com.android.settingslib.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

/**
 * Tints the icon by a level clamped to 0–3 and, on each bind, rebuilds the widget frame with a
 * button titled like the row once l() is called, hiding the frame otherwise.
 */
public class StatusBannerPreference extends Preference {
  private static final int[] LEVEL_COLORS = {
    Color.GRAY, Color.rgb(0x1E, 0x8E, 0x3E), Color.rgb(0xF9, 0xAB, 0x00), Color.rgb(0xD9, 0x30, 0x25)
  };
  private int level;
  private boolean buttonVisible;
  private View.OnClickListener buttonListener;

  public StatusBannerPreference(Context context) {
    this(context, null);
  }

  public StatusBannerPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void af(int level) {
    this.level = Math.max(0, Math.min(level, LEVEL_COLORS.length - 1));
    notifyChanged();
  }

  public void l() {
    buttonVisible = true;
    notifyChanged();
  }

  public void k(View.OnClickListener listener) {
    buttonListener = listener;
    notifyChanged();
  }

  @Override
  public void onBindViewHolder(PreferenceViewHolder holder) {
    super.onBindViewHolder(holder);
    View icon = holder.findViewById(android.R.id.icon);
    if (icon instanceof ImageView) {
      ((ImageView) icon).setImageTintList(ColorStateList.valueOf(LEVEL_COLORS[level]));
    }
    View frame = holder.findViewById(android.R.id.widget_frame);
    if (frame instanceof ViewGroup) {
      ViewGroup widgetFrame = (ViewGroup) frame;
      widgetFrame.removeAllViews();
      if (buttonVisible) {
        Button button = new Button(getContext());
        button.setText(getTitle());
        button.setOnClickListener(buttonListener);
        widgetFrame.addView(button);
      }
      widgetFrame.setVisibility(buttonVisible ? View.VISIBLE : View.GONE);
    }
  }
}
