/*
 * Preference that, after the standard binding, sets the summary TextView's content description
 * from a public field, so accessibility services can announce text different from the visible
 * summary.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.language;

import android.content.Context;
import android.widget.TextView;

import androidx.preference.Preference;

import androidx.preference.PreferenceViewHolder;

/** A Preference whose summary view carries a custom content description. */
public class LanguagePreference extends Preference {
  /**
   * Read only in onBindViewHolder, so a new value takes effect on the next bind.
   */
  public String summaryDescription;

  public LanguagePreference(Context context) {
    super(context);
  }

  @Override
  public final void onBindViewHolder(final PreferenceViewHolder holder) {
    super.onBindViewHolder(holder);
    TextView summaryView = (TextView) holder.findViewById(android.R.id.summary);
    // Layouts without a summary view skip the description.
    if (summaryView != null) {
      summaryView.setContentDescription(summaryDescription);
    }
  }
}
