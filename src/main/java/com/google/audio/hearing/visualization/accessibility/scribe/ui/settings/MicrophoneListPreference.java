/*
 * A list preference for choosing a microphone whose row accepts clicks only while an explicit
 * enabled state is held. The state starts absent in the constructor, setEnabledState stores it and
 * asks for a rebind, and onBindViewHolder reads it back to make the row clickable or not.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceViewHolder;

import com.google.common.flogger.GoogleLogger;
import unnamed.MicrophonePreferenceDialogFragment;
import com.google.common.base.Optional;

public class MicrophoneListPreference extends ListPreference {
  public static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/scribe/ui/settings/MicrophoneListPreference");

  public MicrophonePreferenceDialogFragment microphoneListener;
  private Optional enabledOptional;

  /**
   * Stores the state and triggers a rebind only when it differs from isEnabledState; passing false
   * while the state is absent changes nothing, because absent already reads as false.
   */
  public final void setEnabledState(boolean bool) {
    if (isEnabledState() != bool) {
      enabledOptional = Optional.of(bool);
      notifyChanged();
    }
  }

  /** Returns true only if the state was set and set to enabled. */
  final boolean isEnabledState() {
    return enabledOptional.isPresent() && (Boolean) enabledOptional.get();
  }

  @Override
  public final void onBindViewHolder(PreferenceViewHolder holder) {
    super.onBindViewHolder(holder);
    View microphoneView = holder.itemView;
    // Plain and long clicks follow the same state, so a row with no state set ignores both.
    microphoneView.setClickable(isEnabledState());
    microphoneView.setLongClickable(isEnabledState());
  }

  public MicrophoneListPreference(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    enabledOptional = Optional.absent();
    setDialogLayoutResource(2131624064);
    setNegativeButtonText(getContext().getString(android.R.string.cancel));
    setPositiveButtonText(getContext().getString(android.R.string.ok));
  }

  public static void clearListener(MicrophoneListPreference preference) {
    preference.microphoneListener = null;
  }
}
