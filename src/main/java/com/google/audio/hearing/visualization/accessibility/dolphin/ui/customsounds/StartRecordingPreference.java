/*
 * Preference row using custom row and widget layouts; on each bind it hides one view's container,
 * zeroes another view's padding and attaches a click listener tied to this preference.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui.customsounds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.Preference;

import unnamed.ClickActionListener;
import androidx.preference.PreferenceViewHolder;

public final class StartRecordingPreference extends Preference {

  public StartRecordingPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    setLayoutResource(2131624094);
    setWidgetLayoutResource(2131624033);
  }

  @Override
  public final void onBindViewHolder(PreferenceViewHolder holder) {
    // The base binding runs first, so the changes below override whatever it sets on these views.
    super.onBindViewHolder(holder);
    ((View) holder.findViewById(16908310).getParent()).setVisibility(8);
    holder.findViewById(16908312).setPadding(0, 0, 0, 0);
    holder
        .findViewById(2131427989)
        .setOnClickListener(new ClickActionListener(this, 10));
  }
}
