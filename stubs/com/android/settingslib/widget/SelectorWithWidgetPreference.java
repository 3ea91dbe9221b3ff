// Stand-in for AOSP SettingsLib's com.android.settingslib.widget.SelectorWithWidgetPreference: a
// radio-button row with an extra widget (a button) at its end. Members as the voice settings call
// them: c is the radio click listener (told through OnClickListener), d shows the extra widget
// when non-zero, e is the extra widget's click, d() redraws the row, ah sets the extra widget's
// state (0 idle, 1 busy, e.g. while a preview plays). M, Q, n, r and k are the names callers give
// the inherited setOrder, setTitle, setSummary, getExtras and setChecked.
package com.android.settingslib.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceViewHolder;

public class SelectorWithWidgetPreference extends CheckBoxPreference {
  /** Told when the row is clicked. */
  public interface OnClickListener {
    void onRadioButtonClicked(SelectorWithWidgetPreference preference);
  }

  public Object c;
  public int d;
  public View.OnClickListener e;
  private int widgetState;

  public SelectorWithWidgetPreference(Context context) {
    this(context, null);
  }

  public SelectorWithWidgetPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void d() {
    notifyChanged();
  }

  public void ah(int state) {
    widgetState = state;
    notifyChanged();
  }

  public void M(int order) {
    setOrder(order);
  }

  public void Q(String title) {
    setTitle(title);
  }

  public void n(String summary) {
    setSummary(summary);
  }

  public Bundle r() {
    return getExtras();
  }

  public void k(boolean checked) {
    setChecked(checked);
  }

  @Override
  protected void onClick() {
    if (c instanceof OnClickListener) {
      ((OnClickListener) c).onRadioButtonClicked(this);
    }
  }

  @Override
  public void onBindViewHolder(PreferenceViewHolder holder) {
    super.onBindViewHolder(holder);
    View frame = holder.findViewById(android.R.id.widget_frame);
    if (!(frame instanceof ViewGroup)) {
      return;
    }
    ViewGroup widgetFrame = (ViewGroup) frame;
    View extra = widgetFrame.findViewWithTag(this);
    if (extra != null) {
      widgetFrame.removeView(extra);
    }
    if (d == 0) {
      return;
    }
    if (widgetState == 1) {
      ProgressBar progress = new ProgressBar(getContext());
      progress.setIndeterminate(true);
      extra = progress;
    } else {
      ImageButton button = new ImageButton(getContext());
      button.setImageResource(android.R.drawable.ic_media_play);
      button.setContentDescription(getTitle());
      extra = button;
    }
    extra.setTag(this);
    extra.setOnClickListener(e);
    widgetFrame.addView(extra);
  }
}
