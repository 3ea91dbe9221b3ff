// Stand-in for AOSP SettingsLib's com.android.settingslib.widget.RadioButtonPreference (the older
// name of the radio-button row): c is the click listener (told through OnClickListener). O, K, r
// and k are the names callers give the inherited setTitle, setOrder, getExtras and setChecked.
package com.android.settingslib.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.preference.CheckBoxPreference;

public class RadioButtonPreference extends CheckBoxPreference {
  /** Told when the row is clicked. */
  public interface OnClickListener {
    void onRadioButtonClicked(RadioButtonPreference preference);
  }

  public Object c;

  public RadioButtonPreference(Context context) {
    this(context, null);
  }

  public RadioButtonPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void O(String title) {
    setTitle(title);
  }

  public void K(int order) {
    setOrder(order);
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
}
