/*
 * Shows a preference that, once bound, gives its summary text view languageName as a content
 * description, so accessibility services read that name rather than the visible summary text.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui;

import android.content.Context;
import android.widget.TextView;

import androidx.preference.Preference;

import androidx.preference.PreferenceViewHolder;

/** An overridden {@link Preference} that allows to add Content Description to summary text view */
public class LanguagePreference extends Preference {

  public String languageName;

  public LanguagePreference(Context context) {
    super(context);
  }

  @Override
  public final void onBindViewHolder(PreferenceViewHolder holder) {
    super.onBindViewHolder(holder);
    TextView summaryTextView = (TextView) holder.findViewById(android.R.id.summary);
    // Layouts without a view of id android.R.id.summary yield null, and the description is then
    // skipped.
    if (summaryTextView != null) {
      summaryTextView.setContentDescription(languageName);
    }
  }
}
